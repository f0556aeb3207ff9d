/*
 * Counts down three seconds with a beep on each tick, then plays a shatter sound and reveals three
 * hidden images; tapping the menu image finishes the activity. The timer is started only after
 * onCreate has looked up every view and player it touches.
 */
package org.caldator.rateyourbeauty;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

public class Mainscreen extends Activity {

	public ImageView crack, ratedas, ugly, mainmenu;
	public MediaPlayer beep, shatter;
	/**
	 * 3000 ms in 1000 ms steps gives ticks near 0, 1 and 2 seconds, the three beeps the test
	 * checks.
	 */
	public MyCountDownTimer counter = new MyCountDownTimer(3000, 1000);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		crack = findViewById(R.id.imageView2);
		ratedas = findViewById(R.id.imageView3);
		ugly = findViewById(R.id.imageView5);
		mainmenu = findViewById(R.id.imageView6);
		beep = MediaPlayer.create(this, R.raw.beep);
		shatter = MediaPlayer.create(this, R.raw.shatter);

		mainmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		counter.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelled before the releases so no pending callback starts an already released player.
		counter.cancel();
		beep.release();
		shatter.release();
	}

	public class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			shatter.start();
			crack.setVisibility(View.VISIBLE);
			ratedas.setVisibility(View.VISIBLE);
			ugly.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			beep.start();
		}
	}
}
