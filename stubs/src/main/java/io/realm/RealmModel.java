// Stand-in for Realm's RealmModel: Realm's native library cannot load on the JVM
package io.realm;

/** Marks a class whose objects Realm may store. */
public interface RealmModel {
}
