package com.ixtenia.riddle.children;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtenia.riddle.childrenhmg.R;

/**
 * Opens the moreAboutUS URL in the stock browser.
 */
final class MoreAboutListener implements View.OnClickListener {
    private MainActivity activity;

    MoreAboutListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View view) {
        final Intent launch = new Intent("android.intent.action.VIEW",
                Uri.parse(this.activity.getString(R.string.moreAboutUS)));
        // Pinning the class makes startActivity throw ActivityNotFoundException on devices without
        // this browser activity.
        launch.setClassName("com.android.browser",
                "com.android.browser.BrowserActivity");
        activity.startActivity(launch);
    }
}
