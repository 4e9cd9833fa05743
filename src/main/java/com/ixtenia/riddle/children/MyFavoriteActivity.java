/*
 * Lists the riddles the user marked as favourite, using the query screen's layout without the
 * search controls. A FavoriteLoadTask fills the list when the screen is created and again on every
 * resume, so favourites changed elsewhere appear on return.
 */
package com.ixtenia.riddle.children;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.utils.AdUtils;

public class MyFavoriteActivity extends BaseActivity {
	ListView listView;
	private ImageView searchButton;
	private EditText searchEdit;
	TextView emptyView;
	private RiddleManager riddleManager = new RiddleManager(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        // Reuses the query layout. The search box and button are hidden because this screen only
        // lists favourites.
        setContentView(R.layout.query);
        listView = (ListView)findViewById(R.id.qureyList);

        emptyView = (TextView)findViewById(R.id.empty);
        searchButton = (ImageView)findViewById(R.id.serch);
        searchEdit = (AutoCompleteTextView)findViewById(R.id.edit);
        searchEdit.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);

        // The task is given an empty string argument.
        new FavoriteLoadTask(MyFavoriteActivity.this).execute("");
    	AdUtils.setupAd(this, (LinearLayout)findViewById(R.id.queryADLayout));
    }

    @Override
    protected void onResume() {
        super.onResume();
		// onResume also runs after onCreate, so the first display loads the list twice.
		new FavoriteLoadTask(MyFavoriteActivity.this).execute("");
    }
}
