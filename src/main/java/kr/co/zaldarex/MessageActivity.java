/*
 * An activity whose onCreate fills its only text view from the starting intent and wires its only
 * button to finish(), keeping no state beyond those two views.
 */
package kr.co.zaldarex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows a pushed message (extra "msg") until its close button is pressed.
 */
public class MessageActivity extends Activity {
	private TextView msgText;
	private Button close_btn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_message);

		msgText = (TextView) findViewById(R.id.msgText);
		close_btn = (Button) findViewById(R.id.close_btn);
		// A missing extra gives null, which TextView shows as empty text.
		msgText.setText(getIntent().getStringExtra("msg"));
		close_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
