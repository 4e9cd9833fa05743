/*
 * Click handler that opens GuessActivity's options menu from an on-screen view.
 */
package com.ixtenia.riddle.children;

import android.view.View;

final class OpenMenuListener implements View.OnClickListener {
    private GuessActivity activity;

    OpenMenuListener(GuessActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.openOptionsMenu();
    }
}
