// Stand-in for Realm: Realm's native library cannot load on the JVM
package io.realm;

/** Names the Realm file; the schema settings are kept as given. */
public final class RealmConfiguration {

    private final String realmFileName;
    private final long schemaVersion;
    private final Object module;

    private RealmConfiguration(Builder builder) {
        realmFileName = builder.fileName;
        schemaVersion = builder.schemaVersion;
        module = builder.module;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public static class Builder {
        private String fileName = "default.realm";
        private long schemaVersion;
        private Object module;

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * additionalModules is ignored here, while Realm adds every module passed to the schema.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            module = baseModule;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
