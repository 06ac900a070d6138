/*
 * Tells Realm which model classes this module holds and how to build, name, store and instantiate
 * them; QualityFilmEntity is the only one. Each method compares the given class with
 * QualityFilmEntity and delegates to d0_2, and every other class gets the exception built by
 * n_2.c.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import model.QualityFilmEntity;

@RealmModule
class DbModuleMediator extends io.realm.internal.n_2 {

    /**
     * Holds a single class and is wrapped as unmodifiable, so the set that d() hands out cannot be
     * changed by callers.
     */
    public static final Set<Class<? extends v_2>> MODEL_CLASSES;

    static {
        Set<Class<? extends v_2>> modelClasses = new HashSet<Class<? extends v_2>>(1);
        modelClasses.add(QualityFilmEntity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public DbModuleMediator() {
    }

    @Override
    public io.realm.internal.c_2 a(Class<? extends v_2> clazz, OsSchemaInfo schemaInfo) {
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        if (clazz.equals(QualityFilmEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = d0_2.x;
            return new d0_2.a_2(schemaInfo);
        }

        throw io.realm.internal.n_2.c(clazz);
    }

    @Override
    public Map<Class<? extends v_2>, OsObjectSchemaInfo> b() {
        // A new map is built on each call, so changes a caller makes to it do not affect later
        // calls.
        Map<Class<? extends v_2>, OsObjectSchemaInfo> map = new HashMap<Class<? extends v_2>, OsObjectSchemaInfo>(1);
        map.put(QualityFilmEntity.class, d0_2.x);
        return map;
    }

    @Override
    public Set<Class<? extends v_2>> d() {
        return MODEL_CLASSES;
    }

    @Override
    public String f(Class<? extends v_2> clazz) {
        if (clazz.equals(QualityFilmEntity.class)) {
            return "QualityFilmEntity";
        }
        throw io.realm.internal.n_2.c(clazz);
    }

    @Override
    public void g(o_2 realm, v_2 object, Map<v_2, Long> cache) {
        // For objects that are instances of m_2, the superclass is compared instead of the runtime
        // class, so such subclasses of QualityFilmEntity still match.
        Class clazz = (object instanceof io.realm.internal.m_2) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(QualityFilmEntity.class)) {
            d0_2.g(realm, (QualityFilmEntity) object, cache);
        } else {
            throw io.realm.internal.n_2.c(clazz);
        }
    }

    @Override
    public <E extends v_2> E h(Class<E> clazz, Object baseRealm,
                               io.realm.internal.o_2 row, io.realm.internal.c_2 columnInfo,
                               boolean acceptDefaultValue, List<String> excludeFields) {
        // The context from a_2.C is filled with all five arguments before the object is created.
        // Its a() call sits in finally, so it runs whether the object is returned or an exception
        // is thrown.
        final a_2.b_2 objectContext = (a_2.b_2) a_2.C.get();
        try {
            objectContext.a = (a_2) baseRealm;
            objectContext.b = row;
            objectContext.c = columnInfo;
            objectContext.d = acceptDefaultValue;
            objectContext.e = excludeFields;

            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            if (clazz.equals(QualityFilmEntity.class)) {
                return clazz.cast(new d0_2());
            }
            throw io.realm.internal.n_2.c(clazz);
        } finally {
            objectContext.a();
        }
    }

    @Override
    public boolean i() {
        return true;
    }
}
