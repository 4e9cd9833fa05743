/*
 * Shared click handler for the pager buttons, told apart by view id: backwardButton goes to the
 * previous page, forwardButton to the next, and any other view is ignored.
 */
package com.ixtenia.riddle.children;

import android.view.View;

import com.ixtenia.riddle.childrenhmg.R;

final class PagerClickListener implements View.OnClickListener {
    private GuessActivity activity;

    PagerClickListener(GuessActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.backwardButton:
            GuessActivity.previousPage(activity);
            break;
        case R.id.forwardButton:
            GuessActivity.nextPage(activity);
            break;
        default:
            break;
        }
    }
}
