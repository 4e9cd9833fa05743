/*
 * Dialog button handler that only closes the dialog whose button was clicked, leaving the activity
 * itself open.
 */
package com.ixtenia.riddle.children;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    DismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
