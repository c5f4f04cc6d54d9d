package com.velvanor.daroodetanjina;

import android.content.Context;
import android.media.MediaPlayer;

public class AnimationS 
{
	MediaPlayer mpsound;
	AnimationS(Context cdina,int Rsound)
	{
	// MediaPlayer.create returns null when the resource can't be prepared.
	mpsound=MediaPlayer.create(cdina, Rsound);
	
	}	
	public void startsound()
	{		
		mpsound.start();		
	}
	public void stopsound()
	{		
		mpsound.stop();		
	}
	public void release()
	{		
		mpsound.release();
	}
}
