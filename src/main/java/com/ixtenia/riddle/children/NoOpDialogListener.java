/*
 * Dialog button handler that does nothing itself; the dialog's own button handling closes it after
 * the click.
 */
package com.ixtenia.riddle.children;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    NoOpDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
