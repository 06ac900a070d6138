/*
 * Holds a library name and version pair, both non-null, compared by value.
 */
package firebase.versions;

import java.util.Objects;

/**
 * Represents the version of a library
 */
public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Nulls are rejected here, so equals, hashCode and toString use the fields without null
        // checks.
        this.libraryName = Objects.requireNonNull(libraryName, "Null libraryName");
        this.version = Objects.requireNonNull(version, "Null version");
    }

    /**
     * @return Returns the library name.
     */
    @Override
    public String getLibraryName() {
        return libraryName;
    }

    /**
     * @return Returns the version.
     */
    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any LibraryInfo and compares through its getters, so another
        // LibraryInfo type with the same name and version is equal.
        if (o instanceof LibraryInfo) {
            LibraryInfo that = (LibraryInfo) o;
            return this.libraryName.equals(that.getLibraryName())
                    && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then xoring its hash, with int
        // overflow wrapping. The first step gives 1000003 ^ libraryName.hashCode().
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
    }
}
