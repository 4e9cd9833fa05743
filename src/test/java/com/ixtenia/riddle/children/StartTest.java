/*
 * Tests the app's start. The launcher screen shows its progress bar, copies riddle.db with its 41
 * riddles and hands over to MainActivity. MainActivity shows a daily riddle in its banner and four
 * tabs. A banner tap must open the about address in whatever browser the device has.
 */
package com.ixtenia.riddle.children;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.ixtenia.riddle.childrenhmg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherCopiesTheDatabaseAndOpensTheMainScreen() throws Exception {
        // App.launch runs the load task inline, so the copy is done once the next activity is
        // found.
        Activity welcome = App.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.loadProgressBar).getVisibility());

        Intent next = App.nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen finishes after starting the main screen, so back does not return to
        // it.
        assertTrue(welcome.isFinishing());
        assertTrue(welcome.getDatabasePath("riddle.db").exists());
        assertEquals(41, App.queryInt(welcome, "select count(*) from children"));

        MainActivity main = App.open(next);
        // Only prints the class name and banner text; nothing is asserted.
        System.out.println("WelcomeActivity -> " + main.getLocalClassName() + ", banner: " + MainActivity.recommendView.getText());
    }

    @Test
    public void mainScreenShowsTheDaysRiddleAndFourTabs() throws Exception {
        MainActivity main = App.start();
        // The banner is the dailyRecommended prefix followed by one question from the database.
        String banner = MainActivity.recommendView.getText().toString();
        String prefix = main.getString(R.string.dailyRecommended);
        assertTrue(banner.startsWith(prefix));
        String riddle = banner.substring(prefix.length());
        // The bound parameter must match the text exactly, and exactly one riddle may have it.
        assertEquals(1, App.queryInt(main, "select count(*) from children where question = ?", riddle));
        // The same riddle all day.
        App.start();
        assertEquals(banner, MainActivity.recommendView.getText().toString());

        // Tags, titles and screens line up by index for the four tabs.
        String[] tags = {"guess", "query", "favorite", "about"};
        int[] titles = {R.string.guessTabTitle, R.string.queryTabTitle, R.string.favoriteTabTitle, R.string.aboutTabTitle};
        Class<?>[] screens = {GuessActivity.class, QueryActivity.class, MyFavoriteActivity.class, AboutActivity.class};
        for (int i = 0; i < 4; i++) {
            ShadowTabHost.ShadowTabSpec spec = App.tabSpec(main, tags[i]);
            assertEquals(main.getString(titles[i]), spec.getIndicatorLabel());
            assertNotNull(spec.getIndicatorIcon());
            assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
        }
    }

    @Test
    public void bannerTapOpensMoreAboutUs() throws Exception {
        MainActivity main = App.start();
        // A device with another browser and not the stock one.
        String url = main.getString(R.string.moreAboutUS);
        // Registers a viewer for the VIEW intent of that one address only.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.View";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        // With activity checking on, starting an activity that nothing resolves throws, so the tap
        // must produce an intent this browser handles.
        shadowOf(main.getApplication()).checkActivities(true);
        MainActivity.recommendView.performClick();
        Intent intent = App.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
