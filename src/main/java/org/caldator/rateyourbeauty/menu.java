/*
 * Runs a menu screen where an instructions overlay can be opened and closed, and touching a rate
 * image plays a sound, shows a smile image and opens Mainscreen after a delay. The touch listener
 * and the inner timer share the counter field, and onDestroy releases the player that onCreate
 * created.
 */
package org.caldator.rateyourbeauty;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class menu extends Activity {

	public ImageView instruc, rateme, smile, instructions;
	public MediaPlayer mp;
	public TextView close, text2;
	/**
	 * Counts down 2000 ms with 1000 ms ticks; only onFinish does any work.
	 */
	public MyCountDownTimer counter = new MyCountDownTimer(2000, 1000);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		instruc = findViewById(R.id.imageView11);

		rateme = findViewById(R.id.imageView12);

		smile = findViewById(R.id.imageView10);
		mp = MediaPlayer.create(this, R.raw.ratemerun);

		instructions = findViewById(R.id.imageView14);

		close = findViewById(R.id.textView1);
		text2 = findViewById(R.id.textView2);

		// The instructions overlay and text2 are never shown together. Tapping close swaps them
		// back.
		instruc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				instructions.setVisibility(View.VISIBLE);
				close.setVisibility(View.VISIBLE);
				text2.setVisibility(View.GONE);
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				instructions.setVisibility(View.GONE);
				close.setVisibility(View.GONE);
				text2.setVisibility(View.VISIBLE);
			}
		});
		rateme.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mp.start();
				smile.setVisibility(View.VISIBLE);
				// Cancelling before starting restarts the full 2000 ms, so Mainscreen opens 2 s
				// after the last touch event, not the first.
				counter.cancel();
				counter.start();
				return true;
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player was created in onCreate.
		mp.release();
	}

	public class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			Intent i = new Intent(menu.this, Mainscreen.class);
			startActivity(i);
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}
}
