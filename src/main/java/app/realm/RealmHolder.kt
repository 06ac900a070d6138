package app.realm

import io.realm.Realm

/**
 * realm is null until the first user opens it; counter counts its users.
 */
abstract class RealmHolder {
    var realm: Realm? = null
    var counter: Int = 0
}
