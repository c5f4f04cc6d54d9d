/*
 * Robolectric tests drive the Player activity through its buttons, back key and lifecycle, then
 * check view states, started intents and the ShadowMediaPlayer state behind player.dsound.mpsound.
 * Before each test the raw sound is registered with the shadow and a fresh activity is set up. The
 * helpers click a button and return what the click produced: the sound's shadow, or the next
 * started intent. The interstitial test relies on the InterstitialAd stub posting its load to the
 * main looper, so the load can be run on demand.
 */
package com.velvanor.daroodetanjina;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	Player player;

	@Before
	public void launch() {
		// ShadowMediaPlayer must know this resource before Player can open it. MediaInfo(1000, 0)
		// gives a 1000 ms duration and no preparation delay, so the sound ends 1000 ms after it
		// starts.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velvanor.daroodetanjina/" + R.raw.daroodetanjeena), new ShadowMediaPlayer.MediaInfo(1000, 0));
		player = Robolectric.setupActivity(Player.class);
	}

	/**
	 * Play and stop mirror each other: exactly one is visible and enabled, and the animation runs
	 * only while playing.
	 */
	void assertPlaying(boolean playing) {
		assertEquals(playing ? View.INVISIBLE : View.VISIBLE, player.btnplay.getVisibility());
		assertEquals(!playing, player.btnplay.isEnabled());
		assertEquals(playing ? View.VISIBLE : View.INVISIBLE, player.btnstop.getVisibility());
		assertEquals(playing, player.btnstop.isEnabled());
		assertEquals(playing, player.frameAnimation.isRunning());
	}

	/**
	 * The shadow is fetched after the click, so it belongs to whichever MediaPlayer the click
	 * started.
	 */
	ShadowMediaPlayer play() {
		player.btnplay.performClick();
		return shadowOf(player.dsound.mpsound);
	}

	/**
	 * getNextStartedActivity gives null if the click started nothing, and the caller then fails on
	 * a null dereference rather than an assertion.
	 */
	Intent started(View button) {
		button.performClick();
		return shadowOf(player).getNextStartedActivity();
	}

	void assertViews(View button, String uri) {
		Intent view = started(button);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(uri, view.getDataString());
	}

	@Test
	public void launchShowsPlayOnly() {
		assertPlaying(false);
		assertTrue(player.animation.getBackground() instanceof AnimationDrawable);
	}

	@Test
	public void interstitialShowsOnlyAfterLoad() {
		// Each launch gets a clean log. The test passes on the first launch that shows the ad and
		// fails only if none of the 64 launches does.
		for (int i = 0; i < 64; i++) {
			ShadowLog.reset();
			Robolectric.buildActivity(Player.class).create();
			assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
			// Runs the posted load, which in the stub sets loaded and calls onAdLoaded.
			shadowOf(getMainLooper()).idle();
			if (!ShadowLog.getLogsForTag("InterstitialAd").isEmpty()) return;
		}
		fail("no launch showed the interstitial");
	}

	@Test
	public void shareRateMore() {
		Intent chooser = started(player.btnshare);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Insert Subject Here", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.velvanor.daroodetanjina"));
		assertViews(player.btnrate, "market://details?id=com.velvanor.daroodetanjina");
		assertViews(player.btnmore, "market://search?q=pub:exampleapps");
	}

	@Test
	public void playStartsSoundAndAnimation() {
		ShadowMediaPlayer sound = play();
		assertEquals(STARTED, sound.getState());
		assertPlaying(true);
	}

	@Test
	public void stopStopsBoth() {
		ShadowMediaPlayer sound = play();
		player.btnstop.performClick();
		assertEquals(STOPPED, sound.getState());
		assertPlaying(false);
		// A second play after stop ends the first MediaPlayer, so the old shadow reaches END. The
		// newly returned shadow is not checked.
		play();
		assertEquals(END, sound.getState());
	}

	@Test
	public void endOfSoundPutsButtonsBack() {
		play();
		// 1001 ms is 1 ms past the 1000 ms duration registered in launch, so completion has fired.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1001));
		assertPlaying(false);
	}

	@Test
	public void backLeavesBeforeAndAfterPlay() {
		player.onBackPressed();
		assertTrue(player.isFinishing());
		// A controller is kept this time so the activity can be destroyed later. Back stops the
		// sound, but it reaches END only on destroy.
		ActivityController<Player> screen = Robolectric.buildActivity(Player.class).setup();
		player = screen.get();
		ShadowMediaPlayer sound = play();
		player.onBackPressed();
		assertEquals(STOPPED, sound.getState());
		assertTrue(player.isFinishing());
		screen.destroy();
		assertEquals(END, sound.getState());
	}

	@Test
	public void releaseEndsPlayer() {
		ShadowMediaPlayer sound = play();
		player.dsound.release();
		assertEquals(END, sound.getState());
	}
}
