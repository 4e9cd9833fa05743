/*
 * Test helpers that drive the app under Robolectric as a user would: launch opens the launcher
 * activity, start follows it to MainActivity, and tab builds the activity behind a named tab. Each
 * activity comes from the component class named in an intent and is built by Robolectric and run
 * through setup. prefs and queryInt read the preferences and database the app writes, so tests can
 * check stored state. idle runs main-looper work posted after clicks.
 */
package com.ixtenia.riddle.children;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTabHost;

/** Starts the app as a user does and reaches its screens through the intents it makes. */
final class App {

    private App() {
    }

    /** The activity that the manifest names as the launcher. */
    static Activity launch() throws Exception {
        // The load tasks run where they are executed; their results still go through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the manifest activity with the MAIN action and the
        // LAUNCHER category.
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** The launcher, then the MainActivity that SplashThread starts once the database is there. */
    static MainActivity start() throws Exception {
        return open(nextStarted(launch()));
    }

    /** Waits for the activity to start another one, as SplashThread does off the UI thread. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, so a start is waited for about ten seconds
        // before the test fails.
        for (int i = 0; i < 1000; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }

    /** The activity that the intent names, created and resumed. */
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return App.<T>controller(intent).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> controller(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked; the caller's T must match the class the intent names, or a
        // ClassCastException appears where the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible in order, so the returned
        // activity has its views in place.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Robolectric's TabHost starts no tab activity: this builds it from its tab spec's intent. */
    static <T extends Activity> T tab(MainActivity main, String tag) throws ClassNotFoundException {
        return open(tabSpec(main, tag).getContentAsIntent());
    }

    static <T extends Activity> ActivityController<T> tabController(MainActivity main, String tag) throws ClassNotFoundException {
        return controller(tabSpec(main, tag).getContentAsIntent());
    }

    static ShadowTabHost.ShadowTabSpec tabSpec(MainActivity main, String tag) {
        // Both Shadow.extract calls reach Robolectric's shadows, which keep the spec registered
        // under each tag.
        return Shadow.extract(((ShadowTabHost) Shadow.extract(main.getTabHost())).getSpecByTag(tag));
    }

    /** The default preferences file, which SettingActivity writes and the screens read. */
    static SharedPreferences prefs(Context context) {
        // Matches the name the default shared preferences use, so values put here are the ones the
        // screens read.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The first column of the first row that the query finds in the app's copy of riddle.db. */
    static int queryInt(Context context, String sql, String... args) {
        String path = context.getDatabasePath("riddle.db").getPath();
        // Closes the cursor and then the database, in reverse order of opening, even when the
        // query throws.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, args)) {
            // The query must find a row; a count(*) query always does.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    static void idle() {
        // Runs every task queued on the paused main looper, such as results that the load tasks
        // post.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
