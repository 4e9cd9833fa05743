/*
 * Static gateway from the screens to the riddle database. The constructor must run before any
 * static query, since it sets the static ChildrenDao they all use; copyDatabase puts riddle.db in
 * place from the app assets when no copy exists. Only riddle type 0, the "children" table, returns
 * data.
 */
package com.ixtenia.riddle.children;

import android.app.Activity;

import com.ixtenia.riddle.database.ChildrenDao;
import com.ixtenia.riddle.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public final class RiddleManager {
    /**
     * Holds the children row count after the first non-zero read; a count of 0 is read again on
     * each call.
     */
    private static int riddleCount = 0;
    private static ChildrenDao database;
    private Activity activity;

    public RiddleManager(final Activity activity) {
        this.activity = activity;
        database = new ChildrenDao(activity);
    }

    public static int getRiddleCount(final int riddleType) {
        int result = 0;

        switch (riddleType) {
        case 0:

            if (riddleCount == 0) {
                riddleCount = database.countRows("children");
            }
            result = riddleCount;
            break;
        default:
        }

        return result;
    }

    public static ArrayList queryRiddles(final int riddleType,
                                         final int countPerPage, final int currentPage) {
        ArrayList result = new ArrayList();

        switch (riddleType) {
        case 0:
            result = database.queryPage("children", countPerPage, currentPage);
            break;
        default:
            break;
        }

        return result;
    }

    public static ArrayList searchRiddles(final String keyword) {
        return database.searchByQuestion(keyword);
    }

    public static Riddle getRandomRiddle() {
        final int totalCount = RiddleManager.getRiddleCount(0);
        final Calendar now = Calendar.getInstance();
        // Seeds from year, zero-based month and day joined as digits, so the same riddle comes
        // back all day and changes with the date.
        final String today = "" + now.get(Calendar.YEAR) + now.get(Calendar.MONTH) + now.get(Calendar.DATE);
        final Random rand = new Random(Long.valueOf(today));
        // nextInt picks 0 to totalCount - 1, used as the id string; totalCount must be positive or
        // nextInt throws.
        final String randomNumber = String.valueOf(rand.nextInt(totalCount));

        return database.getById(randomNumber);
    }

    public static ArrayList getFavoriteRiddles() {
        return database.getFavorites();
    }

    public final void copyDatabase() {
        File dbFile = FileUtils.findFile(activity, "riddle.db");

        //找不到时，使用默认的数据库路径
        if (dbFile == null) {
            dbFile = activity.getDatabasePath("riddle.db");
        }

        //如果不存在，就复制
        if(!dbFile.exists()) {
            try {
                // Copy failures are only printed to stderr, so callers such as SplashThread carry
                // on either way.
                FileUtils.copyStreamTo(activity.getAssets().open("riddle.db"), dbFile);
            } catch (Exception e) {
                System.err.println(e);
            }
        }

    }
}
