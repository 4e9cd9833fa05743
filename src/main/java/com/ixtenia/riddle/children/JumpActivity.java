/*
 * Lets the user type a page number to jump to. It expects the caller to pass the total page count
 * as "count_page", and shows that total in the title. The OK and cancel buttons hand the entered
 * value and the outcome to their listeners.
 */
package com.ixtenia.riddle.children;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ixtenia.riddle.childrenhmg.R;

public class JumpActivity extends Activity {
	
	private Button okButton;
	private Button cancelButton;
	EditText pageInput;
	int totalPages = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jump);
		Intent intent = getIntent();
		// Opening this screen without extras is rejected at once with
		// UnsupportedOperationException.
		if (intent == null || intent.getExtras() == null) {
			throw new UnsupportedOperationException();
		}
		// Defaults to 0 when extras exist but lack "count_page".
		totalPages = intent.getIntExtra("count_page", 0);
		setTitle(getString(R.string.jumpActivityTitle, totalPages));
		pageInput = (EditText)findViewById(R.id.selectPage);
		okButton = (Button)findViewById(R.id.okButton);
		cancelButton = (Button)findViewById(R.id.cancelButton);
		okButton.setOnClickListener(new JumpConfirmListener(JumpActivity.this));
		cancelButton.setOnClickListener(new JumpCancelListener(JumpActivity.this));
	}
	
}
