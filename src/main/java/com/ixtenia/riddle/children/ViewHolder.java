/*
 * Per-row view references filled by RiddleAdapter.getView and shared with that row's click
 * listeners.
 */
package com.ixtenia.riddle.children;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView number;
    TextView answer;
    TextView content;
    CheckBox check;
    ImageView favorite;
    private RiddleAdapter adapter;

    ViewHolder(RiddleAdapter adapter) {
        this.adapter = adapter;
    }
}
