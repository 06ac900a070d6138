/*
 * Registers only the Item class as the schema of this Realm module.
 */
package innova.films.android.tv.storage.model

import io.realm.annotations.RealmModule
import model.Item

@RealmModule(classes = [Item::class])
class DbModule
