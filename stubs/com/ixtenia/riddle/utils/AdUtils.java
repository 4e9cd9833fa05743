/*
 * Stand-in for the ad service, which is not rebuilt here: it shows no ad and leaves the ad slot
 * of each screen empty.
 */
package com.ixtenia.riddle.utils;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdUtils {

    private AdUtils() {
    }

    public static void setupAd(Activity activity, LinearLayout adLayout) {
    }
}
