package com.ixtenia.riddle.children;

import android.content.DialogInterface;

/**
 * The about dialog's recommend button shares the app through BaseActivity.shareApp.
 */
final class BaseDialogListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    BaseDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.shareApp();
    }
}
