/*
 * Background thread for the welcome screen: copies the database into place, then, in a finally
 * block so it happens even if copying throws, closes WelcomeActivity and starts MainActivity.
 */
package com.ixtenia.riddle.children;

import android.content.Intent;

final class SplashThread extends Thread {
    private WelcomeActivity activity;

    SplashThread(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        try {
            new RiddleManager(activity).copyDatabase();
        } finally {
            activity.finish();
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
    }
}
