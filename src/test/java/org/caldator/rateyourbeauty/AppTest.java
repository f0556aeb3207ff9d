/*
 * Robolectric tests drive the launcher screen menu and Mainscreen through clicks, touches and a
 * manually advanced main looper, checking visibility, playing sounds and the next started
 * activity. Each test gets a fresh menu from launch, where every clip is given a 200 ms duration
 * so the shadowed players can load.
 */
package org.caldator.rateyourbeauty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	menu m;

	@Before
	public void launch() {
		ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Intent i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.caldator.rateyourbeauty");
		m = Robolectric.buildActivity(menu.class, i).setup().get();
		// Confirms the package's launch intent targets menu, so the tested screen is the real
		// entry point.
		assertEquals(menu.class.getName(), i.getComponent().getClassName());
	}

	static void shown(boolean s, View... views) {
		for (View v : views)
			assertEquals(s, v.getVisibility() == View.VISIBLE);
	}

	/**
	 * Runs the main-looper work due within ms milliseconds; timers and delayed posts only fire
	 * through this.
	 */
	static void pass(int ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	@Test
	public void instructionsOpenAndClose() {
		// Repeated to show close restores the starting state.
		for (int n = 0; n < 2; n++) {
			shown(false, m.instructions, m.close);
			shown(true, m.text2);
			m.instruc.performClick();
			shown(true, m.instructions, m.close);
			shown(false, m.text2);
			m.close.performClick();
		}
	}

	@Test
	public void backStaysOnMenu() {
		m.onBackPressed();
		assertFalse(m.isFinishing());
	}

	@Test
	public void rateMeOpensMainscreenTwoSecondsAfterLastTouch() {
		shown(false, m.smile);
		// Down at 0 ms and up at 1900 ms; at 3800 ms nothing has started although two seconds
		// passed since the down, so only the last touch counts and the extra 100 ms completes its
		// two seconds.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			m.rateme.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
			assertTrue(m.mp.isPlaying());
			shown(true, m.smile);
			pass(1900);
		}
		assertEquals(R.raw.ratemerun, shadowOf(m.mp).getSourceResId());
		assertNull(shadowOf(m).getNextStartedActivity());
		pass(100);
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(Mainscreen.class.getName(), m.getPackageManager().resolveActivity(next, 0).activityInfo.name);
		// Three more seconds start nothing, so the launch happens once.
		pass(3000);
		assertNull(shadowOf(m).getNextStartedActivity());
	}

	@Test
	public void mainscreenRatesAfterThreeSecondsThenMainMenuFinishes() {
		Mainscreen s = Robolectric.buildActivity(Mainscreen.class).setup().get();
		// A beep plays at each one-second step, and the images stay hidden until the 3000 ms
		// finish.
		for (int t = 0; t < 3; t++) {
			assertTrue(s.beep.isPlaying());
			shown(false, s.crack, s.ratedas, s.ugly);
			pass(1000);
		}
		assertTrue(s.shatter.isPlaying());
		shown(true, s.crack, s.ratedas, s.ugly);
		s.mainmenu.performClick();
		assertTrue(s.isFinishing());
	}
}
