/*
 * Dialog button handler that saves the guess screen's place and closes the activity:
 * GuessActivity's static current page and first visible row go to the package-named preferences
 * file as oldPageIndex and oldPagePosition.
 */
package com.ixtenia.riddle.children;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class SaveProgressListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    SaveProgressListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        int currentPage = GuessActivity.currentPage;
        // The guess list's first visible row is what gets stored as the position.
        int currentPosition = GuessActivity.getFirstVisiblePosition();
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("oldPageIndex", currentPage);
        editor.putInt("oldPagePosition", currentPosition);
        // commit writes synchronously, so the values are stored before finish runs.
        editor.commit();
        activity.finish();
    }
}
