/*
 * Stand-in for Realm (io.realm): Realm's native library is built for Android and cannot load on
 * the JVM. It keeps its data in this process's memory and has only the members the app calls.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /** The stored objects of each Realm file (by name), by model class. */
    private static final Map<String, Map<Class<?>, List<Object>>> files = new HashMap<>();

    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Realm is set up once per process with the application context. */
    public static synchronized void init(Context context, String userAgent) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    /** Nothing to compact in memory; true as Realm returns on success. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /** Objects of one model class in this Realm's file. */
    List<Object> table(Class<?> clazz) {
        synchronized (files) {
            Map<Class<?>, List<Object>> tables = files.get(configuration.getRealmFileName());
            if (tables == null) {
                tables = new HashMap<>();
                files.put(configuration.getRealmFileName(), tables);
            }
            List<Object> rows = tables.get(clazz);
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(clazz, rows);
            }
            return rows;
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Without a primary key the object is added as a new row, as Realm does. */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        List<Object> rows = table(object.getClass());
        synchronized (rows) {
            rows.add(object);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Runs the transaction and then reports its outcome. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        checkOpen();
        Realm bgRealm = new Realm(configuration);
        try {
            transaction.execute(bgRealm);
        } catch (Throwable e) {
            bgRealm.close();
            if (onError != null) {
                onError.onError(e);
            }
            return;
        }
        bgRealm.close();
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
