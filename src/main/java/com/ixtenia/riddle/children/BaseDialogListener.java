package com.ixtenia.riddle.children;

import android.content.DialogInterface;

/**
 * Any button in this dialog exits the app through BaseActivity.exitApp.
 */
final class BaseDialogListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    BaseDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.exitApp();
    }
}
