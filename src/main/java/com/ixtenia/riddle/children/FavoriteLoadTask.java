/*
 * Loads the favourite riddles off the UI thread and shows them in MyFavoriteActivity's list.
 * onPreExecute swaps MainActivity's shared recommend view for its loading layout, doInBackground
 * builds the adapter from RiddleManager.getFavoriteRiddles, and onPostExecute restores the views,
 * binds the adapter, shows the noFavorite text when there are none and toasts the count.
 */
package com.ixtenia.riddle.children;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;

final class FavoriteLoadTask extends AsyncTask {
    private MyFavoriteActivity activity;
    private RiddleAdapter adapter;

    FavoriteLoadTask(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override protected final Object doInBackground(final Object... objects) {
        // The first execute argument must exist and be non-null, or toString throws before the
        // query runs.
        objects[0].toString();

        adapter = new RiddleAdapter(activity, RiddleManager.getFavoriteRiddles());

        return null;
    }

    public final void onPostExecute(final Object result) {
        MainActivity.recommendView.setVisibility(View.VISIBLE);
        MainActivity.loadingLayout.setVisibility(View.GONE);

        activity.listView.setAdapter(adapter);
        activity.listView.setTextFilterEnabled(true);

        if (adapter.getCount() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.emptyView.setText(activity.getString(R.string.noFavorite));
        } else {
            activity.listView.setAdapter(adapter);
            activity.emptyView.setVisibility(View.GONE);
        }

        Toast.makeText(activity, activity.getString(R.string.favoriteInfo, adapter.getCount()), Toast.LENGTH_LONG).show();
    }

    @Override protected final void onPreExecute() {
        MainActivity.recommendView.setVisibility(View.GONE);
        MainActivity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
