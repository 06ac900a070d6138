// Stand-in for Realm: Realm's native library cannot load on the JVM
package io.realm.exceptions;

/** An unrecoverable Realm error. */
public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
