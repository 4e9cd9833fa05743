/*
 * Looks up files in the app's external files folder, copies streams into files and turns an HTML
 * stream into styled text. Both copying helpers go through copy, which reads in 8 KB chunks and
 * closes both streams when it finishes or fails. Callers therefore give up the streams they pass.
 */
package com.ixtenia.riddle.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: files that the user placed in the app's external files folder, stream copies and
 * the HTML readme.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Returns the named file in the app's external files folder when it exists there, else null.
     */
    public static File findFile(Context context, String name) {
        File folder = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available; that case is
        // reported as a missing file.
        if (folder == null) {
            return null;
        }
        File file = new File(folder, name);
        return file.exists() ? file : null;
    }

    /**
     * A database file the user provides, looked up as {@link #findFile}; null when there is none.
     */
    public static File getDatabaseFile(Context context, String databaseName) {
        return findFile(context, databaseName);
    }

    /**
     * Copies the stream into the file, making its folder first, and closes both.
     */
    public static void copyStreamTo(InputStream in, File file) throws IOException {
        // mkdirs does nothing when the folder exists and its result is ignored; FileOutputStream
        // throws if the folder still is not there.
        file.getParentFile().mkdirs();
        copy(in, new FileOutputStream(file));
    }

    /**
     * Reads UTF-8 HTML and keeps its spans, links included.
     */
    public static SpannableString readSpannable(Context context, InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
            // The whole stream is buffered before decoding, so a multi-byte UTF-8 character is
            // never split at a chunk boundary.
            return new SpannableString(Html.fromHtml(out.toString("UTF-8")));
        } catch (IOException e) {
            // Wraps the checked exception, so callers need no try block and a read failure becomes
            // an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the stream; shorter reads, such as the last
            // chunk, write just the bytes read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
