/*
 * Cancel button handler for the page-jump screen that closes JumpActivity without setting a result
 * here.
 */
package com.ixtenia.riddle.children;

import android.view.View;

final class JumpCancelListener implements View.OnClickListener {
    private JumpActivity activity;

    JumpCancelListener(JumpActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
