/*
 * Carries out the action picked in a riddle row's dialog, chosen by item index: 0 opens an SMS
 * composer with the riddle text, 1 toggles the answer checkbox and its visibility, and 2 toggles
 * the favourite flag in memory, icon and database. Any other index, the cancel item included, does
 * nothing here, and the list dialog closes on its own after the pick.
 */
package com.ixtenia.riddle.children;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.database.ChildrenDao;

final class ItemDialogListener implements DialogInterface.OnClickListener {
    private RiddleAdapter adapter;
    private final Context context;
    private final Riddle riddle;
    private final ViewHolder holder;

    ItemDialogListener(RiddleAdapter adapter, Context context, Riddle riddle, ViewHolder holder) {
        this.adapter = adapter;
        this.context = context;
        this.riddle = riddle;
        this.holder = holder;
    }

    public final void onClick(DialogInterface dialog, int position) {
        switch (position) {
        case 0:

            // An smsto: URI with no number lets the user choose the recipient; sms_body prefills
            // the message from the smsContent template.
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", context.getString(R.string.smsContent, riddle.getContent()));
            context.startActivity(intent);
            break;
        case 1:

            // The box is toggled in code rather than by a click, so CheckChangeListener does not
            // run and the answer visibility has to be set here.
            holder.check.setChecked(!holder.check.isChecked());
            if (holder.check.isChecked()) {
                holder.answer.setVisibility(View.VISIBLE);
            } else {
                holder.answer.setVisibility(View.GONE);
            }
            break;
        case 2:

            if (riddle.getFavorite() != 0) {
                riddle.setFavorite(0);
                RiddleAdapter.setFavoriteIcon(holder.favorite, false);
                new ChildrenDao(context).updateFavorite(riddle, "0");
                Toast.makeText(context, context.getString(R.string.removeFavoriteSuccess), Toast.LENGTH_LONG).show();
            } else {
                riddle.setFavorite(1);
                RiddleAdapter.setFavoriteIcon(holder.favorite, true);
                new ChildrenDao(context).updateFavorite(riddle, "1");
                Toast.makeText(context, context.getString(R.string.addFavoriteSuccess), Toast.LENGTH_LONG).show();
            }
            break;
        default:
        }
    }
}
