/*
 * Plays a raw sound in step with a frame animation on a screen that also has a banner ad, an
 * interstitial loaded on some launches, and share, rate and store buttons. The play and stop
 * buttons swap visibility so only one shows at a time, and the same reset runs on stop and on
 * completion. Each play releases the old AnimationS and builds a new one, and onDestroy releases
 * the last.
 */
package com.velvanor.daroodetanjina;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Player extends Activity implements View.OnClickListener, MediaPlayer.OnCompletionListener {
	ImageView animation;
	Button btnplay,btnstop,btnrate,btnshare,btnmore;
  // used to update the background image
	AnimationDrawable frameAnimation;
	private static final String LOG_TAG="Interstitial";
    private InterstitialAd interstitial;
	AnimationS dsound;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animview);
		AdView mAdView = findViewById(R.id.adView);
	   	// The same request is reused for the interstitial below, and the emulator is registered as
	   	// a test device.
	   	AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	    mAdView.loadAd(adRequest);
	    
	    
	    btnshare=findViewById(R.id.button4);		
		// The share button opens a chooser for a plain-text send that carries a subject and a
		// download message.
		btnshare.setOnClickListener(new View.OnClickListener(){
			public void onClick (View v){
			// Perform action on click
			    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    		    shareIntent.setType("text/plain");
    		    String shareSubject="Insert Subject Here";
    		    String shareMessage = "DownLoad today this app from here http://play.google.com/store/apps/details?id=com.velvanor.daroodetanjina";
    		    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
    		    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
    		    startActivity(Intent.createChooser(shareIntent, "Insert share chooser title here"));
				}
			});
	    
	    
	    btnrate=findViewById(R.id.button3);
		btnrate.setOnClickListener(new View.OnClickListener(){
			public void onClick (View v){
			// Perform action on click
				Intent rate = new Intent(Intent.ACTION_VIEW);				
				rate.setData(Uri.parse("market://details?id=com.velvanor.daroodetanjina"));
				startActivity(rate);
				}
			});
		
		
		btnmore=findViewById(R.id.button5);
		btnmore.setOnClickListener(new View.OnClickListener(){
			public void onClick (View v){
			// Perform action on click
				Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:exampleapps"));
				startActivity(more);
				}
			});
	    
	    
	    animation = findViewById(R.id.animaview);
		btnplay = findViewById(R.id.button1);
		btnstop = findViewById(R.id.button2);
		
		btnstop.setVisibility(View.INVISIBLE);
		
		// nextInt(2) yields 0 or 1, so the interstitial is requested on about half of launches;
		// otherwise interstitial stays null.
		if(new Random().nextInt(2)==1){
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    
	    interstitial.loadAd(adRequest);
	    
	    interstitial.setAdListener(new AdListener() {
	    
	      public void onAdLoaded() {
	        Log.d(LOG_TAG, "onAdLoaded");
	        // The ad is shown as soon as loading finishes, not at a chosen break in use.
	        if (interstitial.isLoaded()) {
	            interstitial.show();
	        }
	      }

	      public void onAdFailedToLoad(int errorCode) {
	      }

	    });
		}
	    
		
		
		btnplay.setEnabled(true);
		btnstop.setEnabled(false);
		btnplay.setOnClickListener(this);
		btnstop.setOnClickListener(this);
		// The background resource must be an animation-list so that the cast to AnimationDrawable
		// succeeds.
		animation.setBackgroundResource(R.anim.darood_tanjeena);
		frameAnimation = (AnimationDrawable) animation.getBackground();
		
		
		
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId())
		{
		// A stopped MediaPlayer cannot start again without being prepared, so each play releases
		// the old wrapper and creates a new one.
		case R.id.button1: if(dsound!=null) dsound.release();
		dsound=new AnimationS(Player.this, R.raw.daroodetanjeena);
		// Completion is routed to onCompletion so the buttons reset when the sound ends on its
		// own.
		dsound.mpsound.setOnCompletionListener(this);
		frameAnimation.start();
		dsound.startsound();
		
		
		btnplay.setEnabled(false);
		btnplay.setVisibility(View.INVISIBLE);
		btnstop.setVisibility(View.VISIBLE);
		btnstop.setEnabled(true);		
		break;
		// The stop button is visible and enabled only after a play, so dsound is non-null here.
		case R.id.button2: frameAnimation.stop();
		dsound.stopsound();
		
		btnplay.setVisibility(View.VISIBLE);
		btnplay.setEnabled(true);
		btnstop.setEnabled(false);
		btnstop.setVisibility(View.INVISIBLE);
		break;		
		}
		
		
	}
	
	public void onBackPressed()
	{
		// dsound is null if play was never pressed, and the catch lets back navigation go ahead
		// anyway.
		try{
		frameAnimation.stop();
		dsound.stopsound();	
		}
		catch(Exception e)
		{e.printStackTrace();}
			super.onBackPressed();	
		
	}

	protected void onDestroy() {
		if(dsound!=null) dsound.release();
		super.onDestroy();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// This mirrors the stop-button reset, and calling stop after playback has completed is a
		// valid MediaPlayer transition.
		frameAnimation.stop();
		dsound.stopsound();
		btnplay.setVisibility(View.VISIBLE);
		btnplay.setEnabled(true);
		btnstop.setEnabled(false);
		btnstop.setVisibility(View.INVISIBLE);
	}
	
	
}
