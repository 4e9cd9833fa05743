package com.ixtenia.riddle.children;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtenia.riddle.childrenhmg.R;

/**
 * Opens the moreAboutUS URL in the stock browser, or in any app that views it where there is none.
 */
final class MoreAboutListener implements View.OnClickListener {
    private MainActivity activity;

    MoreAboutListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View view) {
        final Intent launch = new Intent(Intent.ACTION_VIEW,
                Uri.parse(this.activity.getString(R.string.moreAboutUS)));
        // Pinning the class makes startActivity throw ActivityNotFoundException on devices without
        // this browser activity; the URL then goes to whichever app views it.
        launch.setClassName("com.android.browser",
                "com.android.browser.BrowserActivity");
        try {
            activity.startActivity(launch);
        } catch (ActivityNotFoundException e) {
            launch.setComponent(null);
            activity.startActivity(launch);
        }
    }
}
