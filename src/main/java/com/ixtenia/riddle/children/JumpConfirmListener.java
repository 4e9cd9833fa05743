package com.ixtenia.riddle.children;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;

/**
 * Checks the typed page and hands it back to the caller.
 */
final class JumpConfirmListener implements View.OnClickListener {
    private JumpActivity activity;

    JumpConfirmListener(JumpActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        String pageNumber = activity.pageInput.getText().toString().trim();

        if (pageNumber.length() > 0) {
            // The trimmed input must parse as a decimal int from 1 to totalPages; anything else,
            // a number beyond int range included, gets the warning.
            int page = 0;
            try {
                page = Integer.valueOf(pageNumber);
            } catch (NumberFormatException e) {
                // page stays 0, which is no page.
            }

            if (page > 0 && page <= activity.totalPages) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("jumpToPage", page);
                intent.putExtras(bundle);
                // The page travels under "jumpToPage".
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                // Both rejection paths show the same warning with the highest page number.
                Toast.makeText(activity, activity.getString(R.string.jumpToPageWarnning, activity.totalPages), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.jumpToPageWarnning, activity.totalPages), Toast.LENGTH_LONG).show();
        }
    }
}
