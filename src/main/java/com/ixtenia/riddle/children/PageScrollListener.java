/*
 * Turns the guess list's scrolling into paging: when scrolling stops just short of the page end it
 * snaps to the last row, and when the last row is visible it loads the next page.
 */
package com.ixtenia.riddle.children;

import android.widget.AbsListView;

final class PageScrollListener implements AbsListView.OnScrollListener {
    private GuessActivity activity;

    PageScrollListener(GuessActivity activity) {
        this.activity = activity;
    }

    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView absListView, int state) {
        switch (state) {
            // This runs only once scrolling stops.
            case SCROLL_STATE_IDLE:
                final int lastElementPosition = GuessActivity.listView.getLastVisiblePosition();

                // With 10 per page, a last visible position of 7 or 8 snaps to row 9, and a
                // position of 9 moves on to the next page.
                if ((lastElementPosition + 2 == activity.countPerPage) || (lastElementPosition + 3 == activity.countPerPage)) {
                    GuessActivity.listView.setSelection(activity.countPerPage - 1);
                } else if ((lastElementPosition + 1) == activity.countPerPage) {
                    GuessActivity.nextPage(activity);
                }
        }
    }
}
