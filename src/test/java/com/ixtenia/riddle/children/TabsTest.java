/*
 * Tests the query, favorite and about tabs. Each search is checked through the result count, the
 * empty view and the toast. The favorite tab must reload when it resumes after a star is set in
 * the guess tab. The about tab must show the readme with links, at the question text size.
 */
package com.ixtenia.riddle.children;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static void search(QueryActivity query, String keyword) {
        // searchEdit, listView and emptyView are read as fields of the activity.
        query.searchEdit.setText(keyword);
        query.findViewById(R.id.serch).performClick();
        App.idle();
    }

    @Test
    public void searchListsTheRiddlesThatHoldTheKeyword() throws Exception {
        QueryActivity query = App.tab(App.start(), "query");
        search(query, "动物");
        // That keyword appears in 9 riddles, and the same count appears in the toast.
        assertEquals(9, query.listView.getAdapter().getCount());
        assertEquals(View.GONE, query.emptyView.getVisibility());
        assertEquals(query.getString(R.string.queryInfo, 9), ShadowToast.getTextOfLatestToast());

        search(query, "没有这个词");
        // With no match the list is empty and the empty view shows the not-found text.
        assertEquals(0, query.listView.getAdapter().getCount());
        assertEquals(query.getString(R.string.cannotFind), query.emptyView.getText().toString());
        assertEquals(View.VISIBLE, query.emptyView.getVisibility());

        // Reset so that an earlier toast cannot satisfy the warning assertion.
        ShadowToast.reset();
        // A keyword of blanks counts as empty and only warns.
        search(query, "  ");
        assertEquals(query.getString(R.string.queryWarnning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoritesTabListsTheStarredRiddlesAfterResume() throws Exception {
        MainActivity main = App.start();
        ActivityController<MyFavoriteActivity> controller = App.tabController(main, "favorite");
        MyFavoriteActivity favorites = controller.get();
        assertEquals(favorites.getString(R.string.noFavorite), favorites.emptyView.getText().toString());
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        assertEquals(favorites.getString(R.string.favoriteInfo, 0), ShadowToast.getTextOfLatestToast());

        // Pausing first makes the later resume the step that refreshes the list, as when the user
        // switches tabs.
        controller.pause();
        App.tab(main, "guess");
        // Row 3 is riddle 3; clicking its star writes the favorite to the database.
        GuessActivity.listView.getChildAt(3).findViewById(R.id.favoriteCheck).performClick();
        controller.resume();
        App.idle();
        assertEquals(1, favorites.listView.getAdapter().getCount());
        assertEquals(View.GONE, favorites.emptyView.getVisibility());
        assertEquals(favorites.getString(R.string.favoriteInfo, 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutTabShowsTheReadmeWithLinksAtTheQuestionSize() throws Exception {
        MainActivity main = App.start();
        // Written before the tab opens; the about text takes the question size, 22.
        App.prefs(main).edit().putString("textSizeForQuestion", "22").commit();
        AboutActivity about = App.tab(main, "about");
        TextView content = about.findViewById(R.id.about_content);
        Spanned text = (Spanned) content.getText();
        assertTrue(text.getSpans(0, text.length(), URLSpan.class).length > 0);
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(22f, content.getTextSize(), 0.01f);
    }
}
