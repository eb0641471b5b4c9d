/*
 * Shows the intro layout without a title bar, then opens MainActivity and finishes itself after
 * two seconds in the foreground.
 */
package kr.co.zaldarex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class IntroActivity extends Activity {

	private Timer mTimer;
	private TimerTask mTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // intro 화면에서는 타이틀바를 제거한다.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.intro); 
	}

	@Override
	protected void onResume() {
		super.onResume();

		mTask = new TimerTask() { 
			@Override
			public void run() {
				Intent intent = new Intent(getApplicationContext(), MainActivity.class); 
				startActivity(intent);
				finish();
			}
		};
		// A fresh Timer on each resume, because onPause cancels the old one and a cancelled Timer
		// accepts no new tasks; leaving before 2000 ms means MainActivity is never started.
		mTimer = new Timer();
		mTimer.schedule(mTask, 2000);
	}
	@Override
	protected void onPause() {
		mTimer.cancel();
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		mTimer.cancel();
		super.onDestroy();
	}
}
