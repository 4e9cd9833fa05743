/*
 * Tests the options menu shared by the tabs. The menu must open from both the on-screen menu
 * button and the menu key. The settings and recommend items must start their screens, and the
 * about item must show the readme. Values set on the settings screen must reach the guess tab's
 * rows.
 */
package com.ixtenia.riddle.children;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.riddle.childrenhmg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * A recommendation is an SMS compose intent with no recipient and the recommend text as its
     * body.
     */
    private static void assertRecommends(Intent intent, GuessActivity guess) {
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:", intent.getDataString());
        assertEquals(guess.getString(R.string.recommendFriendMessage), intent.getStringExtra("sms_body"));
    }

    /**
     * The menu the tab built has four items, among them the version check item.
     */
    private static void assertMenuOpened(BaseActivity activity) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(4, menu.size());
        assertTrue(menu.findItem(R.id.checkVesion) != null);
    }

    @Test
    public void menuButtonAndMenuKeyOpenTheOptionsMenu() throws Exception {
        MainActivity main = App.start();
        GuessActivity guess = App.tab(main, "guess");
        // The menu is null until first opened, so the next assertion shows that the button opened
        // it.
        assertNull(shadowOf(guess).getOptionsMenu());
        guess.findViewById(R.id.menuButton).performClick();
        assertMenuOpened(guess);

        AboutActivity about = App.tab(main, "about");
        assertNull(shadowOf(about).getOptionsMenu());
        // The about tab gets the menu key instead of the button, which covers the other way of
        // opening the menu.
        about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertMenuOpened(about);
    }

    @Test
    public void settingsAndRecommendItemsStartTheirScreens() throws Exception {
        GuessActivity guess = App.tab(App.start(), "guess");
        shadowOf(guess).clickMenuItem(R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(guess).getNextStartedActivity().getComponent().getClassName());
        shadowOf(guess).clickMenuItem(R.id.recommend);
        assertRecommends(shadowOf(guess).getNextStartedActivity(), guess);
    }

    @Test
    public void aboutItemShowsTheReadmeWhoseRecommendButtonShares() throws Exception {
        GuessActivity guess = App.tab(App.start(), "guess");
        shadowOf(guess).clickMenuItem(R.id.about);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The readme keeps its links as URL spans, and the link movement method makes them
        // clickable in the dialog.
        assertTrue(((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length > 0);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // The positive button only closes the dialog; no activity is started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(guess).getNextStartedActivity());

        shadowOf(guess).clickMenuItem(R.id.about);
        // The negative button of the same dialog sends the recommendation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        assertRecommends(shadowOf(guess).getNextStartedActivity(), guess);
    }

    @Test
    public void settingsLandInThePreferencesThatTheGuessTabReads() throws Exception {
        MainActivity main = App.start();
        // Opened directly, as the menu item would open it; each setValue or setChecked writes its
        // key to the default preferences.
        SettingActivity settings = App.open(new Intent(main, SettingActivity.class));
        ((ListPreference) settings.findPreference("countPerPage")).setValue("10");
        ((ListPreference) settings.findPreference("textSizeForQuestion")).setValue("22");
        ((ListPreference) settings.findPreference("textSizeForAnswer")).setValue("12");
        ((CheckBoxPreference) settings.findPreference("isChecked")).setChecked(true);

        // The tab opened afterwards reads the new values: 10 rows, question text at 22, answer
        // text at 12, and answers shown because isChecked is true.
        App.tab(main, "guess");
        assertEquals(10, GuessActivity.listView.getAdapter().getCount());
        View row = GuessActivity.listView.getChildAt(0);
        // The 0.01 tolerance allows for float rounding of the size.
        assertEquals(22f, ((TextView) row.findViewById(R.id.riddleContent)).getTextSize(), 0.01f);
        TextView answer = row.findViewById(R.id.riddleAnswer);
        assertEquals(12f, answer.getTextSize(), 0.01f);
        assertEquals(View.VISIBLE, answer.getVisibility());
    }
}
