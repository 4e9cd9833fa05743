package com.ixtenia.riddle.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the update server for the newest version.
 */
public final class UpdateChecker {

    public final Activity context;

    public UpdateChecker(Activity context) {
        this.context = context;
    }

    /**
     * True when there is an active, connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void checkUpdate() {
    }
}
