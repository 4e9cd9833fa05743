/*
 * Opens JumpActivity for a result with request code 0, passing GuessActivity's pageCount under
 * "count_page"; the chosen page comes back in the activity result.
 */
package com.ixtenia.riddle.children;

import android.content.Intent;
import android.view.View;

final class JumpOpenListener implements View.OnClickListener {
    private GuessActivity activity;

    JumpOpenListener(GuessActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("count_page", activity.pageCount);
        intent.setClass(activity, JumpActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
