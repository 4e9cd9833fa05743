/*
 * Row click handler that opens a dialog of four actions for one riddle: send by SMS, show or hide
 * the answer, add or remove a favourite, and cancel.
 */
package com.ixtenia.riddle.children;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.ixtenia.riddle.childrenhmg.R;

final class ItemClickListener implements View.OnClickListener {
    private RiddleAdapter adapter;
    private final Riddle riddle;
    private final Activity activity;
    private final ViewHolder holder;

    ItemClickListener(RiddleAdapter adapter, Riddle riddle, Activity activity, ViewHolder holder) {
        this.adapter = adapter;
        this.riddle = riddle;
        this.activity = activity;
        this.holder = holder;
    }

    public final void onClick(View view) {
        // The item order fixes the index ItemDialogListener switches on; index 3, cancel, falls to
        // its empty default.
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.pleaseChooseAction)).setItems(new String[]{activity.getString(R.string.sendtoFriend), activity.getString(R.string.openOrClose), activity.getString(R.string.addOrRemove), activity.getString(R.string.cancel)}, new ItemDialogListener(adapter, activity, riddle, holder)).show();
    }
}
