/*
 * Builds the app's main screen as four tabs (guess, query, favourites, about), each hosting its
 * own activity. Inside a custom title bar it shows a loading area and a scrolling banner that
 * recommends one random riddle. The loading views and banner are kept in public static fields so
 * code outside this class can reach them.
 */
package com.ixtenia.riddle.children;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.utils.AutoScrollTextView;

public class MainActivity extends TabActivity {
    private TabHost tabHost;
    public static LinearLayout loadingLayout;
    public static TextView loadingText;
    public static AutoScrollTextView recommendView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title feature must be requested before any content is added, so this comes
        // before the inflate on the next lines.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
        this.tabHost = getTabHost();
        LayoutInflater.from(this).inflate(R.layout.main, tabHost.getTabContentView(), true);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.main_title_layout); 
        loadingLayout = (LinearLayout)findViewById(R.id.loadingDataLayout);
        loadingText = (TextView)findViewById(R.id.loadingText);
        recommendView =  (AutoScrollTextView)findViewById(R.id.recommendFriend);
        // The banner text is the daily-recommendation prefix followed by the riddle's question
        // text.
        Riddle riddle = RiddleManager.getRandomRiddle();
        recommendView.setText(getString(R.string.dailyRecommended) + riddle.getContent());
        // The scroller gets the window manager before scrolling starts.
        recommendView.init(this.getWindowManager());
        recommendView.startScroll();
        recommendView.setOnClickListener(new MoreAboutListener(MainActivity.this));
        
        // The guess tab is added first, so it is the tab shown when the screen opens.
        tabHost.addTab(tabHost.newTabSpec("guess").setIndicator(getString(R.string.guessTabTitle), getResources().getDrawable(R.drawable.guess)).setContent(new Intent(this,GuessActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("query").setIndicator(getString(R.string.queryTabTitle), getResources().getDrawable(R.drawable.query)).setContent(new Intent(this,QueryActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("favorite").setIndicator(getString(R.string.favoriteTabTitle), getResources().getDrawable(R.drawable.favorite)).setContent(new Intent(this,MyFavoriteActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("about").setIndicator(getString(R.string.aboutTabTitle), getResources().getDrawable(R.drawable.about)).setContent(new Intent(this,AboutActivity.class)));
    }
}
