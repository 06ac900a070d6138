package app.realm

import io.realm.Realm

/**
 * realm must be assigned before it is first read, or UninitializedPropertyAccessException is
 * thrown.
 */
abstract class RealmHolder {
    lateinit var realm: Realm
    var version: Int = 0
}
