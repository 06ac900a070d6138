/*
 * Registers a LibraryVersion source as a LibraryInfo component whose instance
 * ComponentInstantiator kind 0 builds.
 */
package firebase.versions;

import android.content.Context;

import c8.j_2;

/**
 * A component that provides library version information.
 */
public class LibraryVersionComponent {
    public interface ContextProvider<T> { }

    public static c8.b_2<?> createComponent(String libraryName, ContextProvider<Context> provider) {
        c8.b_2.b_3 builder = c8.b_2.a(LibraryInfo.class);
        builder.e = 1;
        builder.a(new j_2(Context.class, 1, 0));
        // The kind of provider decides which Context value becomes the version.
        builder.f = new ComponentInstantiator(libraryName, provider, 0);
        return builder.b();
    }
}
