/*
 * Tests what one row of the guess tab does. Its checkbox toggles the answer, and its star marks
 * and unmarks the riddle as a favorite in the database. Tapping the row opens a menu that sends,
 * shows or favorites the riddle. firstRow must run first in each test, because it sets the guess
 * field that storedFavorite queries with; every check uses row 0, riddle 0.
 */
package com.ixtenia.riddle.children;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RowTest {

    /**
     * Set by firstRow; storedFavorite uses it as the context for finding the database.
     */
    private GuessActivity guess;

    /** The first row that the guess tab shows: riddle 0. */
    private View firstRow() throws Exception {
        guess = App.tab(App.start(), "guess");
        return GuessActivity.listView.getChildAt(0);
    }

    private int storedFavorite() {
        // Reads the flag from the database itself, so a pass shows the click was stored and not
        // just drawn.
        return App.queryInt(guess, "select is_favorite from children where _id = 0");
    }

    private static int star(View row) {
        // Compares the resource id the star's background was created from, because the drawable
        // object carries no id.
        return shadowOf(((ImageView) row.findViewById(R.id.favoriteCheck)).getBackground()).getCreatedFromResId();
    }

    private static void chooseFromRowMenu(View row, int item) {
        row.performClick();
        // Picks the item by index: 0 sends, 1 shows or hides the answer, 2 adds or removes the
        // favorite, 3 cancels.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        App.idle();
    }

    @Test
    public void checkboxShowsAndHidesTheAnswer() throws Exception {
        View row = firstRow();
        View answer = row.findViewById(R.id.riddleAnswer);
        // With the default settings, answers start hidden.
        assertEquals(View.GONE, answer.getVisibility());
        row.findViewById(R.id.check).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        row.findViewById(R.id.check).performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void starMarksAndUnmarksTheFavorite() throws Exception {
        View row = firstRow();
        assertEquals(R.drawable.btn_star_big_off, star(row));
        // The first click stores 1 and swaps in the selected star; the second click reverts both.
        row.findViewById(R.id.favoriteCheck).performClick();
        assertEquals(1, storedFavorite());
        assertEquals(R.drawable.btn_star_big_on_selected, star(row));
        assertEquals(guess.getString(R.string.addFavoriteSuccess), ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.favoriteCheck).performClick();
        assertEquals(0, storedFavorite());
        assertEquals(R.drawable.btn_star_big_off, star(row));
        assertEquals(guess.getString(R.string.removeFavoriteSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowMenuSendsShowsTheAnswerAndTogglesTheFavorite() throws Exception {
        View row = firstRow();
        // Tapping the row lists the four actions in this order.
        row.performClick();
        assertArrayEquals(new CharSequence[]{guess.getString(R.string.sendtoFriend), guess.getString(R.string.openOrClose),
                guess.getString(R.string.addOrRemove), guess.getString(R.string.cancel)},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());

        chooseFromRowMenu(row, 0);
        Intent sms = shadowOf(guess).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        String question = ((TextView) row.findViewById(R.id.riddleContent)).getText().toString();
        // The SMS body is the smsContent text built around the row's question.
        assertEquals(guess.getString(R.string.smsContent, question), sms.getStringExtra("sms_body"));

        chooseFromRowMenu(row, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.riddleAnswer).getVisibility());
        // Choosing item 1 again hides the answer, so the item toggles.
        chooseFromRowMenu(row, 1);
        assertEquals(View.GONE, row.findViewById(R.id.riddleAnswer).getVisibility());

        chooseFromRowMenu(row, 2);
        assertEquals(1, storedFavorite());
        assertEquals(R.drawable.btn_star_big_on_selected, star(row));
        // The favorite item toggles the stored flag back to 0.
        chooseFromRowMenu(row, 2);
        assertEquals(0, storedFavorite());
    }
}
