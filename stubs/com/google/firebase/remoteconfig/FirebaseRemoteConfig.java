// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which isn't served.
// Its values come from settings that ship with the app: the defaults given to setDefaultsAsync
// (res/xml), overlaid by assets/remote_config.json as the activated config, overlaid in turn by
// the JSON file named by the system property "remote_config" when it is set (runs and tests).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseRemoteConfig {
    private static final String ASSET = "remote_config.json";
    private static final String OVERRIDE_PROPERTY = "remote_config";

    private final Context context;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();
    private final Set<ConfigUpdateListener> listeners = new CopyOnWriteArraySet<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        try (InputStream in = context.getAssets().open(ASSET)) {
            putAll(active, readText(in));
        } catch (IOException e) {
            // No shipped config: the defaults answer alone.
        }
        String override = System.getProperty(OVERRIDE_PROPERTY);
        if (override != null && !override.isEmpty()) {
            try (InputStream in = new FileInputStream(override)) {
                putAll(active, readText(in));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + override, e);
            }
        }
    }

    /** Each call reads the settings afresh. */
    public static FirebaseRemoteConfig getInstance() {
        // Needs no FirebaseApp, unlike Firebase, whose getInstance throws before initializeApp; it
        // is also a new instance, not one per app, so defaults set on one are lost to the next.
        return new FirebaseRemoteConfig(currentApplication());
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText().trim();
                    if (tag.equals("value")) value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Nothing is fetched, so there is never a newer config to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        // Listeners are kept but never called, since no update ever comes, unlike Firebase.
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("t") || value.equals("yes")
                || value.equals("y") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static void putAll(Map<String, String> target, String json) throws IOException {
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                target.put(key, String.valueOf(object.get(key)));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application == null) throw new IllegalStateException("No application yet");
            return (Context) application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
