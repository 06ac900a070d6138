/*
 * On first access, installs the default Realm configuration with this file name, schema version 0
 * and the DbModule schema.
 */
package app.realm

import innova.films.android.tv.storage.model.DbModule

import io.realm.Realm
import io.realm.RealmConfiguration

object RealmSetup : RealmHolder() {
    init {
        val builder = RealmConfiguration.Builder()
        builder.name("flex.tv.realm")
        builder.schemaVersion(0L)
        builder.modules(DbModule())
        Realm.setDefaultConfiguration(builder.build())
    }
}
