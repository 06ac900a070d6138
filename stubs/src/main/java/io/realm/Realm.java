/*
 * Stand-in for Realm (io.realm): Realm's native library is built for Android and cannot load on
 * the JVM. It keeps its data in this process's memory and has only the members the app calls.
 */
package io.realm;

import android.content.Context;

public final class Realm {

    private static Context applicationContext;

    /** Realm is set up once per process with the application context. */
    public static synchronized void init(Context context, String userAgent) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }
}
