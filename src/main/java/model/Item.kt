/*
 * Realm-persisted record holding an integer id and an optional name.
 */
package model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class Item(
    var id: Int = 0,
    var name: String? = null
) : RealmModel
