/*
 * Turns a list of Riddle objects into list rows for the guess, favourite and search screens. Each
 * getView call inflates a fresh row, fills a ViewHolder, wires the row, checkbox and star to
 * listeners that share that holder and riddle, then applies text size, colour and the answer-shown
 * setting from the app's default preferences file.
 */
package com.ixtenia.riddle.children;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;

import java.util.ArrayList;

public final class RiddleAdapter extends BaseAdapter {
    private ArrayList riddles;
    private LayoutInflater inflater;

    public RiddleAdapter(final Context context, final ArrayList riddles) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.riddles = riddles;
    }

    /**
     * Static, and called by FavoriteToggleListener and ItemDialogListener as well as getView;
     * favourites get the selected on-star, others the off-star.
     */
    static void setFavoriteIcon(final ImageView imageView,
                                       final boolean favorite) {
        if (favorite) {
            imageView.setBackgroundResource(R.drawable.btn_star_big_on_selected);
        } else {
            imageView.setBackgroundResource(R.drawable.btn_star_big_off);
        }
    }

    public final int getCount() {
        return this.riddles.size();
    }

    public final Object getItem(final int index) {
        return index;
    }

    public final long getItemId(final int index) {
        return index;
    }

    public final View getView(final int position, final View convertView,
                              final ViewGroup parent) {
        // Every call inflates a new row, so each row has its own holder and listener objects bound
        // to this position's riddle.
        final View realView = this.inflater.inflate(R.layout.riddle_list, null);
        // A view inflated this way carries the inflater's context, the one passed to the
        // constructor, so that context must be an Activity for this cast.
        final Activity context = (Activity) realView.getContext();
        final Riddle riddle = (Riddle) this.riddles.get(position);
        final ViewHolder holder = new ViewHolder(this);

        holder.number = (TextView) realView.findViewById(R.id.number);
        holder.content = (TextView) realView.findViewById(R.id.riddleContent);
        holder.answer = (TextView) realView.findViewById(R.id.riddleAnswer);
        holder.check = (CheckBox) realView.findViewById(R.id.check);
        holder.favorite = (ImageView) realView.findViewById(R.id.favoriteCheck);

        realView.setTag(holder);

        realView.setOnClickListener(new ItemClickListener(this, riddle, context, holder));

        holder.number.setText(riddle.getNumber());
        holder.content.setText(riddle.getContent());
        // The answer line is the answerText resource followed directly by the raw answer.
        holder.answer.setText(context.getString(R.string.answerText) + riddle.getAnswer());
        holder.check.setChecked(Boolean.valueOf(String.valueOf(riddle.getChecked())));
        holder.check.setOnClickListener(new CheckChangeListener(this, holder));

        final boolean favorite = riddle.getFavorite() != 0;

        setFavoriteIcon(holder.favorite, favorite);
        holder.favorite.setOnClickListener(new FavoriteToggleListener(this, riddle, holder, context));

        // Reads the preferences file named after the package, the same file SaveProgressListener
        // writes.
        final SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        // Sizes are stored as strings and parsed, defaulting to 18 and 14; a stored value that is
        // not a decimal int throws NumberFormatException.
        final int newQuestionSize = Integer.valueOf(preferences.getString("textSizeForQuestion", "18"));
        final int newQuestionColor = preferences.getInt("textColorForQuestion", 0xffD7E8D1);
        final int newAnswerSize = Integer.valueOf(preferences.getString("textSizeForAnswer", "14"));
        final int newAnswerColor = preferences.getInt("textColorForAnswer", 0xffB5FF66);
        final boolean isChecked = preferences.getBoolean("isChecked", false);

        holder.content.setTextSize(newQuestionSize);
        holder.content.setTextColor(newQuestionColor);
        holder.answer.setTextSize(newAnswerSize);
        holder.answer.setTextColor(newAnswerColor);
        // The isChecked preference is applied last, so it decides the box and answer visibility
        // for every row.
        holder.check.setChecked(isChecked);

        if (isChecked) {
            holder.answer.setVisibility(View.VISIBLE);
        } else {
            holder.answer.setVisibility(View.GONE);
        }

        return realView;
    }
}
