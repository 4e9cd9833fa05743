/*
 * Tests the guess tab's paging over the 41 riddles, 15 rows to a page by default, so the pages
 * hold riddles 0-14, 15-29 and 30-40. Pages change through the buttons, through scrolling to a
 * page's last row and through the jump screen's result. Each change is checked by the riddle
 * numbers the list shows and by the page toast, whose arguments are the page, the page count and
 * the rows per page. The saved page and row must be restored on open and written when the user
 * confirms leaving.
 */
package com.ixtenia.riddle.children;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessTest {

    /**
     * Goes through the launcher and MainActivity first, so the database copy exists before the tab
     * loads.
     */
    private static GuessActivity guess() throws Exception {
        return App.tab(App.start(), "guess");
    }

    /** The riddle numbers of the rows the guess list shows. */
    private static String rows() {
        // Reads the static list that GuessActivity keeps, which belongs to the guess tab created
        // last.
        ListAdapter adapter = GuessActivity.listView.getAdapter();
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView builds each row fresh, so rows off the screen are
            // read too.
            numbers.append(((TextView) adapter.getView(i, null, GuessActivity.listView).findViewById(R.id.number)).getText()).append(' ');
        }
        return numbers.toString().trim();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the load task's result, posted to the looper, reach the list before the test
        // asserts.
        App.idle();
    }

    @Test
    public void showsTheFirstPage() throws Exception {
        GuessActivity guess = guess();
        // Page 1 of 3 pages of 15 rows, since 41 riddles round up to 3 pages.
        assertEquals("0 1 2 3 4 5 6 7 8 9 10 11 12 13 14", rows());
        assertEquals(guess.getString(R.string.pageInfo, 1, 3, 15), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoresTheSavedPageAndRow() throws Exception {
        MainActivity main = App.start();
        // Written before the tab opens; page 2 at row 5 should show riddles 15-29, scrolled to row
        // 5.
        App.prefs(main).edit().putInt("oldPageIndex", 2).putInt("oldPagePosition", 5).commit();
        GuessActivity guess = App.tab(main, "guess");
        assertEquals("15 16 17 18 19 20 21 22 23 24 25 26 27 28 29", rows());
        assertEquals(5, GuessActivity.getFirstVisiblePosition());
        assertEquals(guess.getString(R.string.pageInfo, 2, 3, 15), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsPageForwardAndBackwardWithinTheBounds() throws Exception {
        GuessActivity guess = guess();
        // On page 1, backward only warns and the page stays.
        click(guess, R.id.backwardButton);
        assertEquals(guess.getString(R.string.firstPageWarnning), ShadowToast.getTextOfLatestToast());

        click(guess, R.id.forwardButton);
        assertEquals(guess.getString(R.string.pageInfo, 2, 3, 15), ShadowToast.getTextOfLatestToast());
        // The second forward reaches page 3, whose 11 rows are riddles 30-40; a third forward
        // warns and stays.
        click(guess, R.id.forwardButton);
        assertEquals("30 31 32 33 34 35 36 37 38 39 40", rows());
        click(guess, R.id.forwardButton);
        assertEquals(guess.getString(R.string.lastPageWarnning), ShadowToast.getTextOfLatestToast());

        // Backward from page 3 goes to page 2.
        click(guess, R.id.backwardButton);
        assertEquals(guess.getString(R.string.pageInfo, 2, 3, 15), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachLoadReadsTheRowsPerPageAgain() throws Exception {
        GuessActivity guess = guess();
        // Changed after the tab has loaded; forward reads it again, so page 2 of 10 rows is
        // riddles 10-19, and 41 riddles make 5 pages.
        App.prefs(guess).edit().putString("countPerPage", "10").commit();
        click(guess, R.id.forwardButton);
        assertEquals("10 11 12 13 14 15 16 17 18 19", rows());
        assertEquals(guess.getString(R.string.pageInfo, 2, 5, 10), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingToThePagesLastRowLoadsTheNextPage() throws Exception {
        guess();
        // Row 14 is the last row of page 1; an idle scroll state with that row visible loads the
        // next page.
        GuessActivity.listView.setSelection(14);
        App.idle();
        assertEquals(14, GuessActivity.listView.getLastVisiblePosition());
        // The listener is called directly, because the shadow list does not report a scroll state
        // change by itself.
        shadowOf(GuessActivity.listView).getOnScrollListener()
                .onScrollStateChanged(GuessActivity.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        App.idle();
        assertEquals(2, GuessActivity.currentPage);
        assertEquals("15 16 17 18 19 20 21 22 23 24 25 26 27 28 29", rows());
    }

    @Test
    public void jumpReturnsAPageInRangeThatTheTabThenShows() throws Exception {
        MainActivity main = App.start();
        ActivityController<GuessActivity> controller = App.tabController(main, "guess");
        GuessActivity guess = controller.get();
        click(guess, R.id.jumpToButton);
        Intent request = shadowOf(guess).getNextStartedActivity();
        // The request carries the page count, 3, which the jump screen shows in its title and uses
        // as the upper bound.
        assertEquals(3, request.getIntExtra("count_page", 0));
        JumpActivity jump = App.open(request);
        assertEquals(jump.getString(R.string.jumpActivityTitle, 3), jump.getTitle().toString());

        ((EditText) jump.findViewById(R.id.selectPage)).setText("3");
        click(jump, R.id.okButton);
        assertTrue(jump.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(jump).getResultCode());

        // Pausing and resuming around receiveResult follows the device order, where
        // onActivityResult comes before onResume.
        controller.pause();
        shadowOf(guess).receiveResult(request, shadowOf(jump).getResultCode(), shadowOf(jump).getResultIntent());
        controller.resume();
        App.idle();
        // Page 3 shows riddles 30-40.
        assertEquals("30 31 32 33 34 35 36 37 38 39 40", rows());
        assertEquals(guess.getString(R.string.pageInfo, 3, 3, 15), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jumpWarnsOnAnEmptyOrTooLargePageAndCancelCloses() throws Exception {
        GuessActivity guess = guess();
        click(guess, R.id.jumpToButton);
        JumpActivity jump = App.open(shadowOf(guess).getNextStartedActivity());
        String warning = jump.getString(R.string.jumpToPageWarnning, 3);

        // An empty field, one past the last page, and a number too long for an int all give the
        // same warning and keep the screen open.
        for (String page : new String[]{"", "4", "12345678901"}) {
            ((EditText) jump.findViewById(R.id.selectPage)).setText(page);
            ShadowToast.reset();
            click(jump, R.id.okButton);
            assertEquals(warning, ShadowToast.getTextOfLatestToast());
            assertFalse(jump.isFinishing());
        }

        // Cancel finishes with RESULT_CANCELED and no data.
        click(jump, R.id.cancelButton);
        assertTrue(jump.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(jump).getResultCode());
        assertNull(shadowOf(jump).getResultIntent());
    }

    @Test
    public void backAsksFirstAndOkSavesThePlaceAndCloses() throws Exception {
        GuessActivity guess = guess();
        click(guess, R.id.forwardButton);
        // Page 2, row 4: the place that confirming back should save.
        GuessActivity.listView.setSelection(4);
        App.idle();

        guess.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(guess.getString(R.string.FriendlyReminderMessage), shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog; the screen stays and nothing is saved.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertFalse(dialog.isShowing());
        assertFalse(guess.isFinishing());

        guess.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertTrue(guess.isFinishing());
        // The positive button stores page index 2 and row 4 before the screen finishes.
        assertEquals(2, App.prefs(guess).getInt("oldPageIndex", 0));
        assertEquals(4, App.prefs(guess).getInt("oldPagePosition", 0));
    }
}
