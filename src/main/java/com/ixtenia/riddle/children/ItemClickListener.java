package com.ixtenia.riddle.children;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.ixtenia.riddle.childrenhmg.R;

/**
 * Row tap. Opens the action menu for this row's riddle.
 */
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
        RiddleAdapter adapter = this.adapter;
        final Riddle riddle = this.riddle;
        final Context context = this.activity;
        final ViewHolder holder = this.holder;
        (new AlertDialog.Builder(context)).setTitle(context.getString(R.string.pleaseChooseAction)).setItems(new String[]{context.getString(R.string.sendtoFriend), context.getString(R.string.openOrClose), context.getString(R.string.addOrRemove), context.getString(R.string.cancel)}, new ItemDialogListener(adapter, context, riddle, holder)).show();
    }
}
