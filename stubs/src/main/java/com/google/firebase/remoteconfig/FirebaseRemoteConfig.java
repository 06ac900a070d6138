// Stand-in for Firebase Remote Config (values the service sets for every installation, such as the
// REST host): the firebase-config artifact is not served here. A fetch reads the properties
// resource stubs/remoteconfig.properties of this module, where a Java system property of the same
// key overrides a value; the defaults point the app at this machine's loopback address.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The members the app calls: one instance, fetched and activated in one step, read by key. */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    static final String RESOURCE = "/stubs/remoteconfig.properties";

    private static FirebaseRemoteConfig instance;

    private Properties active = new Properties();
    private long minimumFetchIntervalInSeconds = new FirebaseRemoteConfigSettings.Builder().build()
            .getMinimumFetchIntervalInSeconds();
    private long lastFetchMillis;
    private boolean fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    /**
     * Reads the values again unless the last fetch is more recent than the minimum fetch interval;
     * the result is true when new values were activated.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (fetched && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false);
        }
        Properties values = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IOException(RESOURCE + " is not on the class path");
            }
            values.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        for (String key : values.stringPropertyNames()) {
            values.setProperty(key, System.getProperty(key, values.getProperty(key)));
        }
        active = values;
        fetched = true;
        lastFetchMillis = now;
        return Tasks.forResult(true);
    }

    /** The activated value, or "" for a key that has none. */
    public synchronized String getString(String key) {
        return active.getProperty(key, DEFAULT_VALUE_FOR_STRING);
    }
}
