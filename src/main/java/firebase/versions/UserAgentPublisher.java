package firebase.versions;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds the user agent string from library versions.
 */
public class UserAgentPublisher implements UserAgentSource {
    public final String userAgent;
    public final VersionRegistrar controller;

    /**
     * Constructor that generates the user Agent
     *
     * @param versionInfos  The library versions making up the base user agent
     * @param controller Source of further registered library versions
     */
    public UserAgentPublisher(Set<LibraryInfo> versionInfos, VersionRegistrar controller) {
        // The base string is built once here, and the passed set is not read again.
        this.userAgent = toUserAgentString(versionInfos);
        this.controller = controller;
    }

    /**
     * Create the String representation of a set of {@link LibraryInfo}
     *
     * @param versionInfos Set of library info generating the UserAgent string
     * @return UserAgent
     */
    public static String toUserAgentString(Set<LibraryInfo> versionInfos) {
        StringBuilder ret = new StringBuilder();
        // Joins entries as name/version with single spaces, in the set's iteration order. For
        // example, a/1 and b/2 give "a/1 b/2", and an empty set gives "".
        for (Iterator<LibraryInfo> iterator = versionInfos.iterator(); iterator.hasNext(); ) {
            LibraryInfo libInfo = iterator.next();
            ret.append(libInfo.getLibraryName()).append('/').append(libInfo.getVersion());
            if (iterator.hasNext()) {
                ret.append(' ');
            }
        }
        return ret.toString();
    }

    @Override
    public String getUserAgent() {
        // Registered versions are read on every call, so ones added after construction still
        // appear. The extra space is added only when there are any.
        if (controller.getRegisteredVersions().isEmpty()) {
            return userAgent;
        }
        return userAgent + ' ' + toUserAgentString(controller.getRegisteredVersions());
    }
}
