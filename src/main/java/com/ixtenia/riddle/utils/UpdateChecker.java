/*
 * Checks for a newer app version in two steps: UpdateTask fetches the server's answer on a
 * background thread, then shows the outcome on the UI thread. The background step stores the
 * installed versionCode, the newest versionCode and the download address in task fields that
 * onPostExecute reads afterwards. Any failure becomes a false result and a toast. A newer version
 * opens a dialog whose OK button views the download address.
 */
package com.ixtenia.riddle.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update server, at the updateUrl address, for the newest version. Its answer is two
 * lines: the newest versionCode, then the address to download that version from.
 */
public final class UpdateChecker {

    /**
     * Connect and read timeouts in milliseconds, so a silent server is given up on after about ten
     * seconds per stage.
     */
    private static final int TIMEOUT = 10000;

    /**
     * The activity supplies resources, the package manager, the toasts and the dialog; an
     * AlertDialog needs an activity context.
     */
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
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // no network.
        return info != null && info.isConnected();
    }

    /**
     * Asks the server off the UI thread, then offers a newer version's download, or says that this
     * one is the newest, or that the check failed.
     */
    public void checkUpdate() {
        // Returns at once; the outcome arrives later through onPostExecute on the UI thread.
        new UpdateTask().execute(context.getString(R.string.updateUrl));
    }

    /**
     * Its fields are written in doInBackground and read in onPostExecute, which AsyncTask runs
     * afterwards on the UI thread.
     */
    private final class UpdateTask extends AsyncTask<String, Void, Boolean> {
        private int newestVersion;
        private int installedVersion;
        private String downloadAddress;

        @SuppressWarnings("deprecation")
        @Override
        protected Boolean doInBackground(String... addresses) {
            try {
                installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                HttpURLConnection connection = (HttpURLConnection) new URL(addresses[0]).openConnection();
                connection.setConnectTimeout(TIMEOUT);
                connection.setReadTimeout(TIMEOUT);
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    // An empty answer makes readLine return null and trim throw, and a first line
                    // such as "v2" makes parseInt throw; both reach the catch and return false.
                    newestVersion = Integer.parseInt(reader.readLine().trim());
                    // Taken as is; with a one-line answer this is null and the check counts as
                    // failed.
                    downloadAddress = reader.readLine();
                    reader.close();
                } finally {
                    // Disconnects even when reading throws, before the exception reaches the outer
                    // catch.
                    connection.disconnect();
                }
                return downloadAddress != null;
            } catch (Exception e) {
                // No answer, or one that is not a versionCode and an address.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean answered) {
            if (!answered) {
                Toast.makeText(context, context.getString(R.string.checkUpdateFailed), Toast.LENGTH_LONG).show();
            } else if (newestVersion > installedVersion) {
                // Only a strictly greater versionCode counts as new; server 5 with installed 5
                // reports this version as the newest.
                new AlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.newVersionFound, newestVersion))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadAddress)));
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            } else {
                Toast.makeText(context, context.getString(R.string.newestVersion), Toast.LENGTH_LONG).show();
            }
        }
    }
}
