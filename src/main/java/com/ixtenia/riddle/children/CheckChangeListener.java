/*
 * Shows a riddle row's answer text while its checkbox is ticked and hides it otherwise, reading
 * the box state after the click has already toggled it.
 */
package com.ixtenia.riddle.children;

import android.view.View;

final class CheckChangeListener implements View.OnClickListener {
    private RiddleAdapter adapter;
    private final ViewHolder holder;

    CheckChangeListener(RiddleAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View view) {
        if (holder.check.isChecked()) {
            holder.answer.setVisibility(View.VISIBLE);
        } else {
            holder.answer.setVisibility(View.GONE);
        }
    }
}
