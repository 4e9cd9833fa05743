/*
 * Tests the guess screen's version-check menu item under Robolectric. Before each test, an
 * HttpServer is bound to the host, port and path of the app's updateUrl string, and it answers
 * every request with the body held in answer. Each test therefore sets answer first. checkVersion
 * then opens the guess tab, clicks the menu item and runs App.idle() before the assertions. The
 * cases are: no network, a newer version offered for download, the same version, and an unparsable
 * reply.
 */
package com.ixtenia.riddle.children;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.ixtenia.riddle.childrenhmg.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

/** The options menu's version check, against an update server that the test serves on loopback. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private HttpServer server;
    /**
     * The handler reads this at request time, not at setup. The no-network test leaves it null, so
     * that test relies on no request reaching the server.
     */
    private String answer;

    @Before
    public void serve() throws Exception {
        Uri address = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.updateUrl));
        // Uri.getPort() gives -1 when updateUrl names no port, and InetSocketAddress rejects that,
        // so the URL must carry an explicit port. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        // HttpServer matches contexts by path prefix, so a request to the update path or any path
        // below it gets this reply.
        server.createContext(address.getPath(), exchange -> {
            byte[] body = answer.getBytes(UTF_8);
            // The declared length is the UTF-8 byte count, not the character count. For example,
            // one Chinese character is 3 bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 closes at once, which frees the port for the next test's bind.
        server.stop(0);
    }

    private GuessActivity checkVersion(String served) throws Exception {
        answer = served;
        GuessActivity guess = App.tab(App.start(), "guess");
        shadowOf(guess).clickMenuItem(R.id.checkVesion);
        App.idle();
        return guess;
    }

    @Test
    public void withoutANetworkOnlyAToastShows() throws Exception {
        GuessActivity guess = App.tab(App.start(), "guess");
        shadowOf((ConnectivityManager) guess.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(guess).clickMenuItem(R.id.checkVesion);
        App.idle();
        assertEquals("请检查网络是否可用！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerVersionIsOfferedForDownload() throws Exception {
        // The first line is the served version number and the second is the download link. These
        // tests show that a reply of 2 offers an update while a reply of 1 does not.
        GuessActivity guess = checkVersion("2\nhttps://www.example.com/riddle/riddle-2.apk\n");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(guess.getString(R.string.newVersionFound, 2), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        Intent download = shadowOf(guess).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.example.com/riddle/riddle-2.apk", download.getDataString());
    }

    @Test
    public void theSameVersionIsTheNewestAndABadAnswerFails() throws Exception {
        GuessActivity guess = checkVersion("1\nhttps://www.example.com/riddle/riddle-1.apk\n");
        assertEquals(guess.getString(R.string.newestVersion), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A reply with no leading number must end in the failure toast, which replaces the earlier
        // one as the latest.
        guess = checkVersion("not found\n");
        assertEquals(guess.getString(R.string.checkUpdateFailed), ShadowToast.getTextOfLatestToast());
    }
}
