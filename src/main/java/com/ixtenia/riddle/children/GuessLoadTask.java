/*
 * Loads one page of riddles for GuessActivity in the background. onPreExecute rereads the page
 * size and shows the loading layout, doInBackground fills riddleCount and pageCount on the
 * activity and queries the current page, and onPostExecute binds the list, restores scrollPosition
 * and toasts page, page count and page size.
 */
package com.ixtenia.riddle.children;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;

final class GuessLoadTask extends AsyncTask {
    private GuessActivity activity;
    private RiddleAdapter adapter;

    GuessLoadTask(GuessActivity activity) {
        super();
        this.activity = activity;
    }

    @Override protected final Object doInBackground(final Object... params) {
        activity.riddleCount = RiddleManager.getRiddleCount(activity.riddleType);

        // Ceiling division: 25 riddles at 10 per page gives 25 % 10 = 5 > 0, so 2 + 1 = 3 pages,
        // while 30 gives exactly 3. countPerPage must not be zero.
        if (activity.riddleCount % activity.countPerPage > 0) {
            activity.pageCount = activity.riddleCount / activity.countPerPage + 1;
        } else {
            activity.pageCount = activity.riddleCount / activity.countPerPage;
        }

        adapter = new RiddleAdapter(activity, RiddleManager.queryRiddles(activity.riddleType, activity.countPerPage, GuessActivity.currentPage));
        return "";
    }

    @Override protected final void onPreExecute() {
        GuessActivity.reloadCountPerPage(activity);
        MainActivity.recommendView.setVisibility(View.GONE);
        MainActivity.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override public final void onPostExecute(final Object result) {
        MainActivity.recommendView.setVisibility(View.VISIBLE);
        MainActivity.loadingLayout.setVisibility(View.GONE);

        GuessActivity.listView.setAdapter(adapter);
        GuessActivity.listView.setTextFilterEnabled(true);
        GuessActivity.listView.setSelection(GuessActivity.scrollPosition);

        Toast.makeText(activity, activity.getString(R.string.pageInfo, GuessActivity.currentPage, activity.pageCount, activity.countPerPage), Toast.LENGTH_LONG).show();
    }
}
