/*
 * Runs a keyword search over the riddles in the background and shows the hits in QueryActivity.
 * The first execute argument is the keyword; onPreExecute and onPostExecute swap MainActivity's
 * shared recommend and loading views, and the result step binds the adapter, shows the cannotFind
 * text on zero hits and toasts the hit count.
 */
package com.ixtenia.riddle.children;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;

final class QueryTask extends AsyncTask {
    private QueryActivity activity;
    private RiddleAdapter adapter;

    QueryTask(QueryActivity activity) {
        this.activity = activity;
    }

    @Override protected final Object doInBackground(final Object... objects) {
        final String keyword = objects[0].toString();

        adapter = new RiddleAdapter(activity, RiddleManager.searchRiddles(keyword));

        return "";
    }

    @Override public final void onPostExecute(final Object result) {
        MainActivity.recommendView.setVisibility(View.VISIBLE);
        MainActivity.loadingLayout.setVisibility(View.GONE);

        if (adapter.getCount() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.emptyView.setText(activity.getString(R.string.cannotFind));
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }

        // The adapter is bound even when it is empty, so an earlier result list is replaced.
        activity.listView.setAdapter(adapter);
        Toast.makeText(activity, activity.getString(R.string.queryInfo, adapter.getCount()), Toast.LENGTH_LONG).show();
    }

    @Override protected final void onPreExecute() {
        MainActivity.recommendView.setVisibility(View.GONE);
        MainActivity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
