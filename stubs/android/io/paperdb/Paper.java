package io.paperdb;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for paperdb's Paper (paperdb is not served): init(context) once, then book() gives the
 * file-backed key-value store kept in the app's files folder.
 */
public final class Paper {
    private static Book book;

    private Paper() {}

    public static void init(Context context) {
        book = new Book(new File(context.getFilesDir(), "io.paperdb"));
    }

    public static Book book() {
        if (book == null) throw new IllegalStateException("Paper.init is not called");
        return book;
    }
}
