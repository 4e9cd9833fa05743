/*
 * Shows the bundled readme as a tab screen, with tappable links, a text size taken from the user's
 * preferences and an ad strip under the text.
 */
package com.ixtenia.riddle.children;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.utils.AdUtils;
import com.ixtenia.riddle.utils.FileUtils;

public class AboutActivity extends BaseActivity {
	
	private TextView contentView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setTitle(getString(R.string.aboutTitle));
        contentView = (TextView)findViewById(R.id.about_content);
        SpannableString content = FileUtils.readSpannable(this, getResources().openRawResource(R.raw.readme));
        contentView.setText(content);
        // Without a LinkMovementMethod the links in the spannable text would be drawn but would
        // not respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // This is the default preferences file name, so values saved by the settings screen are
        // read here. The size is stored as a string, so "18" is used when unset and the value is
        // parsed to an int before use.
        SharedPreferences prefs = getSharedPreferences(this.getPackageName()+"_preferences", Context.MODE_PRIVATE);
        String fontSize = prefs.getString("textSizeForQuestion","18");
        contentView.setTextSize(Integer.valueOf(fontSize));
        AdUtils.setupAd(this, (LinearLayout)findViewById(R.id.aboutADLayout));
    }
}
