/*
 * Wraps one MediaPlayer built from a raw resource and exposes start, stop and release of that
 * single player.
 */
package com.velvanor.daroodetanjina;

import android.content.Context;
import android.media.MediaPlayer;

public class AnimationS 
{
	MediaPlayer mpsound;
	AnimationS(Context context,int resId)
	{
	mpsound=MediaPlayer.create(context, resId);
	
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
