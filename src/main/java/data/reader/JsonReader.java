/*
 * Reads typed values by key from a JSONObject held in the json field. String, URL, date and
 * lowercase reads start from JsonUtils.getString. Float, integer and boolean reads start from the
 * raw object returned by getRawValue. Numeric getters accept only string raw values, so a JSON
 * number such as 5 (rather than "5") yields null. Failures and unsupported types give null; getMap
 * and getBundle return null for every key.
 */
package data.reader;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import util.JsonUtils;
import util.NetworkUtils;

import org.json.JSONObject;

public class JsonReader implements ValueReader {
    protected JSONObject json;

    public JsonReader(JSONObject json) {
        this.setJson(json);
    }

    @Override
    public String getSingleChar(String key) {
        String value = this.getString(key);
        return value != null && value.length() == 1 ? value : null;
    }

    @Override
    public Float getFloat(String key) {
        Object rawObject = this.getRawValue(key);
        Float value = null;
        // Only a String raw value is parsed: "2.5" gives 2.5F, while "abc" or a non-string value
        // gives null.
        if (rawObject != null && rawObject instanceof String) {
            String asString = (String) rawObject;
            try {
                value = Float.parseFloat(asString);
            } catch (NumberFormatException ignored) {
            }
        }

        return value;
    }

    @Override
    public Map<String, String> getMap(String key) {
        return null;
    }

    @Override
    public Boolean getBoolean(String key) {
        Boolean result = this.getBooleanValue(key);
        // Both branches give the same value; getBooleanValue already returns null for anything
        // unusable.
        return result != null ? result : null;
    }

    @Override
    public Date getDate(String key) {
        String dateString = this.getString(key);
        // The fallback parser runs only when the first one gives null.
        Date date = NetworkUtils.parseDate(dateString);
        if (date == null) {
            date = NetworkUtils.parseDateFallback(dateString);
        }

        return date;
    }

    @Override
    public Integer getInteger(String key) {
        Object rawObject = this.getRawValue(key);
        Integer value = null;
        if (rawObject != null && rawObject instanceof String) {
            String asString = (String) rawObject;
            // isDigitsOnly rejects signs and decimals, so "-5" and "1.5" give null. Strings it
            // accepts can still overflow, as with "99999999999", or be empty; parseInt then throws
            // and the value stays null.
            if (TextUtils.isDigitsOnly(asString)) {
                try {
                    value = Integer.parseInt(asString);
                } catch (NumberFormatException ignored) {
                }
            }
        }

        return value;
    }

    @Override
    public String getString(String key) {
        return JsonUtils.getString(this.getJson(), key);
    }

    @Override
    public URL getUrl(String key) {
        String urlString = this.getString(key);
        URL url = null;
        // Null or empty strings skip URL parsing and yield null.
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
        return JsonUtils.getJsonObject(this.getJson(), key);
    }

    @Override
    public Bundle getBundle(String key) {
        return null;
    }

    @Override
    public String getLowerCaseString(String key) {
        String value = this.getString(key);
        // Locale.US keeps the case mapping independent of the device locale, which matters for
        // letters such as "I".
        return value != null ? value.toLowerCase(Locale.US) : null;
    }

    /**
     * Accepts a Boolean raw value as is, or the strings "true"/"false" in any case (e.g. "TRUE").
     * Anything else, such as "yes", "1" or a number, gives null.
     */
    public Boolean getBooleanValue(String key) {
        Object rawObject = this.getRawValue(key);
        if (rawObject instanceof String) {
            String asString = (String) rawObject;
            if (asString.equalsIgnoreCase("true")) {
                return true;
            }
            if (asString.equalsIgnoreCase("false")) {
                return false;
            }
        } else if (rawObject instanceof Boolean) {
            return (Boolean) rawObject;
        }

        return null;
    }

    public JSONObject getJson() {
        return this.json;
    }

    public Object getRawValue(String key) {
        // This is the single raw lookup that the non-string getters share.
        return JsonUtils.getObject(this.getJson(), key);
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
