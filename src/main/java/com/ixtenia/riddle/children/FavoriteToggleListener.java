/*
 * Star-icon click handler that flips one riddle's favourite flag: any non-zero flag counts as
 * favourite and becomes 0, and zero becomes 1. The in-memory Riddle, the row icon and the database
 * row through ChildrenDao.updateFavorite are all updated, then a toast confirms the change.
 */
package com.ixtenia.riddle.children;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.database.ChildrenDao;

final class FavoriteToggleListener implements View.OnClickListener {
    private RiddleAdapter adapter;
    private final Riddle riddle;
    private final ViewHolder holder;
    private final Activity activity;

    FavoriteToggleListener(final RiddleAdapter adapter, final Riddle riddle, final ViewHolder holder, final Activity activity) {
        this.adapter = adapter;
        this.riddle = riddle;
        this.holder = holder;
        this.activity = activity;
    }

    public final void onClick(final View view) {
        if (riddle.getFavorite() != 0) {
            riddle.setFavorite(0);
            RiddleAdapter.setFavoriteIcon(holder.favorite, false);
            // The DAO gets the new flag as the string "0" or "1", matching the int just set.
            new ChildrenDao(activity).updateFavorite(riddle, "0");
            Toast.makeText(activity, activity.getString(R.string.removeFavoriteSuccess), Toast.LENGTH_LONG).show();
        } else {
            riddle.setFavorite(1);
            RiddleAdapter.setFavoriteIcon(holder.favorite, true);
            new ChildrenDao(activity).updateFavorite(riddle, "1");
            Toast.makeText(activity, activity.getString(R.string.addFavoriteSuccess), Toast.LENGTH_LONG).show();
        }
    }
}
