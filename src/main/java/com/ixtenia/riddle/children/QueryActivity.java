/*
 * Search screen: the user types text and taps the search button. QueryClickListener then handles
 * the query. The list, edit box and empty view are package-private so other classes in this
 * package can reach them.
 */
package com.ixtenia.riddle.children;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.utils.AdUtils;

public class QueryActivity extends BaseActivity {
	ListView listView;
	private ImageView searchButton;
	EditText searchEdit;
	TextView emptyView;
	private RiddleManager riddleManager = new RiddleManager(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.query);
        listView = (ListView)findViewById(R.id.qureyList);

        emptyView = (TextView)findViewById(R.id.empty);
        searchEdit = (AutoCompleteTextView)findViewById(R.id.edit);
        searchButton = (ImageView)findViewById(R.id.serch);
        searchButton.setOnClickListener(new QueryClickListener(QueryActivity.this));
    	AdUtils.setupAd(this, (LinearLayout)findViewById(R.id.queryADLayout));
    }
	

}
