/*
 * Pages through the riddle list. The page number and scroll row are kept in static fields that
 * outlive any one instance. onCreate restores both from preferences and starts a GuessLoadTask.
 * The pager buttons call nextPage or previousPage, and the jump button leads to a result that sets
 * the page. Each of these changes triggers a reload. onPause records the scroll row and onResume
 * reloads, so returning to the tab shows the same page and row.
 */
package com.ixtenia.riddle.children;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.utils.AdUtils;

public class GuessActivity extends BaseActivity {

	/**
	 * The page number is 1-based; page 1 is the first page.
	 */
	public static int currentPage = 1;

	public static int scrollPosition = 0;
	
	static ListView listView;
	
    private ImageButton forwardButton;
    
    private ImageButton menuButton;
    
	private ImageButton backwardButton;

	private View.OnClickListener stepListener;
	
	private ImageButton jumpButton;
	
	int countPerPage = 15;

	int pageCount = 0;

	int riddleCount = 0;
	
	/**
	 * Returns 0 while no list view has been attached yet.
	 */
	public static int getFirstVisiblePosition() {
		return listView != null ? listView.getFirstVisiblePosition() : 0;
	}
	
	private RiddleManager riddleManager = new RiddleManager(this);

	int riddleType = 0;

	/**
	 * countPerPage is stored as a string preference, so it is parsed here; "15" is used when
	 * unset.
	 */
	static void reloadCountPerPage(GuessActivity activity) {
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName()+"_preferences", Context.MODE_PRIVATE);
		activity.countPerPage = Integer.valueOf(prefs.getString("countPerPage","15"));
	}

	/**
	 * Example: with pageCount 5 and currentPage 5, 6 > 5 shows the last-page warning. With
	 * currentPage 4 the page becomes 5, scrolling resets to the top and the page loads. While
	 * pageCount is still 0 every call warns.
	 */
	static void nextPage(GuessActivity activity) {
		if (currentPage + 1 > activity.pageCount) {
			Toast.makeText(activity, activity.getString(R.string.lastPageWarnning), Toast.LENGTH_LONG).show();
		} else {
			currentPage++;
			scrollPosition = 0;
			new GuessLoadTask(activity).execute();
		}
	}

	/**
	 * Example: at currentPage 1, 0 <= 0 shows the first-page warning. Otherwise the page is
	 * decremented and reloaded, and scrollPosition is left unchanged.
	 */
	static void previousPage(GuessActivity activity) {
		if (currentPage - 1 <= 0) {
			Toast.makeText(activity, activity.getString(R.string.firstPageWarnning), Toast.LENGTH_LONG).show();
		} else {
			currentPage--;
			new GuessLoadTask(activity).execute();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only RESULT_OK changes state. It reads "jumpToPage" (default 1) and resets scrolling.
		// onActivityResult runs before onResume, so the reload in onResume then shows the chosen
		// page.
		switch(resultCode) {
		case Activity.RESULT_OK:
			Bundle bundle = intent.getExtras();
			currentPage = bundle.getInt("jumpToPage", 1);
			scrollPosition = 0;
			break;
		case Activity.RESULT_CANCELED:
			break;
		default:
			break;
		}
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guess);
		
		SharedPreferences prefs = getSharedPreferences(this.getPackageName()+"_preferences", Context.MODE_PRIVATE);
		String count = prefs.getString("countPerPage","15");
		countPerPage = Integer.valueOf(count);
		// Restores the page and row saved under these keys, defaulting to page 1 at the top.
		currentPage = prefs.getInt("oldPageIndex", 1);
		scrollPosition = prefs.getInt("oldPagePosition", 0);
		listView = (ListView) findViewById(R.id.riddleList);
		listView.setOnScrollListener(new PageScrollListener(GuessActivity.this));
		AdUtils.setupAd(this, (LinearLayout)findViewById(R.id.guessADLayout));
		riddleType = 0;
		new GuessLoadTask(GuessActivity.this).execute();
		jumpButton = (ImageButton)findViewById(R.id.jumpToButton);
		backwardButton = (ImageButton)findViewById(R.id.backwardButton);
		forwardButton = (ImageButton)findViewById(R.id.forwardButton);
		menuButton = (ImageButton)findViewById(R.id.menuButton);
		jumpButton.setOnClickListener(new JumpOpenListener(GuessActivity.this));
		stepListener = new PagerClickListener(GuessActivity.this);
		backwardButton.setOnClickListener(stepListener);
		forwardButton.setOnClickListener(stepListener);
		menuButton.setOnClickListener(new OpenMenuListener(GuessActivity.this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (listView != null) {
			// Saves the first visible row so the next load can scroll back to it.
			GuessActivity.scrollPosition = listView.getFirstVisiblePosition();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate as well as on every return to this screen, so the list is loaded
		// again each time.
		new GuessLoadTask(GuessActivity.this).execute();
	}
}
