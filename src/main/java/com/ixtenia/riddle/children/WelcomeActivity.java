package com.ixtenia.riddle.children;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.utils.AdUtils;

/**
 * The welcome screen.
 * 
 */
public class WelcomeActivity extends Activity {
	private ProgressBar progressBar;
	public WelcomeActivity() {
	}

	/**
	 * Called when the activity is starting. Shows the welcome layout with its progress bar and ad,
	 * then starts the splash thread.
	 * 
	 * @param savedInstanceState
	 *            If the activity is being re-initialized after previously being shut down then this Bundle contains the
	 *            data it most recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		progressBar = (ProgressBar)findViewById(R.id.loadProgressBar);
		// start() runs SplashThread apart from onCreate, so onCreate returns and the splash layout
		// with its progress bar is drawn while the thread works.
		progressBar.setVisibility(View.VISIBLE);
		AdUtils.setupAd(this, (LinearLayout)findViewById(R.id.welcomeADLayout));
		new SplashThread(WelcomeActivity.this).start();
	}
}
