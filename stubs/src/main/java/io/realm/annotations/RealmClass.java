// Stand-in for Realm: Realm's native library cannot load on the JVM
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a model class Realm stores. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RealmClass {
}
