/*
 * Builds instances for a container, with kind choosing how. Kind 0, which LibraryVersionComponent
 * uses, takes the Context from the container and derives a version string from it according to the
 * provider's kind, then pairs that string with libraryName in a LibraryVersion. Any other kind
 * returns whatever the payload's own instantiator yields for the same container, timed under a
 * trace section named by libraryName.
 */
package firebase.versions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import providers.ContextProviderLambda;

/**
 * Creates a library version from the app context, or runs another component's factory inside a trace section.
 */
public final class ComponentInstantiator implements c8.e_2 {
    public final int kind;
    public final String libraryName;
    public final Object payload;

    public ComponentInstantiator(String libraryName, Object payload, int kind) {
        this.kind = kind;
        this.libraryName = libraryName;
        this.payload = payload;
    }

    @Override
    public final Object c(c8.c_2 container) {
        switch (this.kind) {
            case 0:
                String libraryName = this.libraryName;
                LibraryVersionComponent.ContextProvider provider = (LibraryVersionComponent.ContextProvider) this.payload;
                Context context = container.a(Context.class);
                // provider must be a ContextProviderLambda, and its kind selects which value the
                // switch below extracts.
                int extractor = ((ContextProviderLambda) provider).kind;
                // Every extractor starts from an empty string, so a missing ApplicationInfo, an
                // unmatched device type or a null installer leaves the version empty rather than
                // null, which LibraryVersion rejects.
                String version = "";
                switch (extractor) {
                    case 17:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 18:
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        // minSdkVersion is only read on API 24 and above, where ApplicationInfo
                        // has that field; below it the version stays empty.
                        if (appInfo != null && Build.VERSION.SDK_INT >= 24) {
                            version = String.valueOf(appInfo.minSdkVersion);
                            break;
                        }
                        break;
                    case 19:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Device types are checked in a fixed order (tv, watch, auto, embedded)
                        // and the first match wins; embedded is only checked from API 26 on.
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        version = "embedded";
                                        break;
                                    } else {
                                        version = "";
                                        break;
                                    }
                                } else {
                                    version = "auto";
                                    break;
                                }
                            } else {
                                version = "watch";
                                break;
                            }
                        } else {
                            version = "tv";
                            break;
                        }
                    default:
                        // Any extractor kind other than 17, 18 or 19 reports the installer package
                        // name, passed through FirebaseCommonRegistrar.a.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        } else {
                            break;
                        }
                }
                return new LibraryVersion(libraryName, version);
            default:
                String sectionName = this.libraryName;
                c8.b_2 component = (c8.b_2) this.payload;
                try {
                    // endSection runs in finally, so the section opened here is closed even if the
                    // delegated call throws.
                    Trace.beginSection(sectionName);
                    return component.f.c(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
