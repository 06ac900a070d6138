/*
 * Pairs an Android Context with a namespace name; a static, unsynchronized HashMap keyed by string
 * can hold instances across the process.
 */
package app.remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ConfigNamespace {

    public static final Map<String, ConfigNamespace> instances = new HashMap<>();

    public final Context context;

    public final String namespace;

    public ConfigNamespace(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}
