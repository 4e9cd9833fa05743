/*
 * Search button handler: a keyword with any non-blank character starts a QueryTask, while an empty
 * or all-blank one only shows a warning toast.
 */
package com.ixtenia.riddle.children;

import android.view.View;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;

final class QueryClickListener implements View.OnClickListener {
    private QueryActivity activity;

    QueryClickListener(QueryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        final String keyword = activity.searchEdit.getText().toString();
        if (keyword.trim().length() > 0) {
            // The untrimmed text is what gets searched, surrounding spaces included.
            new QueryTask(activity).execute(new String[]{keyword});
        } else {
            Toast.makeText(activity, activity.getString(R.string.queryWarnning), Toast.LENGTH_SHORT).show();
        }
    }
}
