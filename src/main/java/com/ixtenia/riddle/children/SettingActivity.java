/*
 * Shows the preference screen from the XML resource; the framework saves each choice to the
 * default shared preferences that other screens read.
 */
package com.ixtenia.riddle.children;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ixtenia.riddle.childrenhmg.R;

public class SettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);
	}
}
