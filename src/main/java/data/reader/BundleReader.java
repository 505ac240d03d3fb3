/*
 * Reads typed values by key from an Android Bundle held in the bundle field. Each getter answers
 * null when the key is absent or the value can't be used. Integer and float reads treat -1 as the
 * "absent" marker. String-based reads (single char, map, date, URL) all go through getString.
 * getJsonObject and getLowerCaseString return null for every key.
 */
package data.reader;

import android.os.Bundle;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleReader implements ValueReader {
    protected Bundle bundle;

    public BundleReader(Bundle bundle) {
        this.setBundle(bundle);
    }

    @Override
    public String getSingleChar(String key) {
        String value = this.getString(key);
        // Only a string of exactly one character passes: "a" gives "a", while "ab", "" or a
        // missing key give null.
        return value != null && value.length() == 1 ? value : null;
    }

    @Override
    public Float getFloat(String key) {
        // The -1.0F default marks a missing key, so a stored -1.0 also comes back as null; a
        // stored 2.5 comes back as 2.5.
        float value = this.getBundle().getFloat(key, -1.0F);
        return value != -1.0F ? value : null;
    }

    @Override
    public Map<String, String> getMap(String key) {
        String serializedValue = this.getString(key);
        Map<String, String> result = null;
        if (serializedValue != null) {
            try {
                // On any parse failure the result stays null. Only JSONException gets its stack
                // trace printed.
                result = NetworkUtils.parseMap(serializedValue);
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (Throwable ignored) {
                // any other failure also yields null
            }
        }

        return result;
    }

    @Override
    public Boolean getBoolean(String key) {
        // Bundle.getBoolean(key) gives false for a missing key, so this never returns null.
        return this.getBundle().getBoolean(key);
    }

    @Override
    public Date getDate(String key) {
        String dateString = this.getString(key);
        // The fallback parser is tried only when the first parser gives null.
        Date date = NetworkUtils.parseDate(dateString);
        if (date == null) {
            date = NetworkUtils.parseDateFallback(dateString);
        }

        return date;
    }

    @Override
    public Integer getInteger(String key) {
        int value = this.getBundle().getInt(key, -1);
        // The int is widened to float for the comparison, so a stored -1 reads as null, like a
        // missing key.
        return value != -1.0F ? value : null;
    }

    @Override
    public String getString(String key) {
        return this.getBundle().getString(key);
    }

    @Override
    public URL getUrl(String key) {
        String urlString = this.getString(key);
        URL url = null;
        // Null or empty strings skip parsing and yield null.
        if (urlString != null && !urlString.isEmpty()) {
            try {
                url = new URL(urlString);
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            } catch (Throwable ignored) {
                // any other failure also yields the current value
            }
        }

        return url;
    }

    @Override
    public JSONObject getJsonObject(String key) {
        return null;
    }

    @Override
    public Bundle getBundle(String key) {
        return this.getBundle().getBundle(key);
    }

    @Override
    public String getLowerCaseString(String key) {
        return null;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
