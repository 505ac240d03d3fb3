/*
 * Reads typed values from the query parameters of a Uri. The constructor parses the query once
 * into a UrlQuerySanitizer, and each supported getter asks it for the parameter's value. A missing
 * parameter or an unparseable number yields null. getMap, getDate, getUrl, getJsonObject and
 * getBundle return null for every key.
 */
package data.reader;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;

import java.net.URL;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class UriReader implements ValueReader {
    protected UrlQuerySanitizer sanitizer;
    protected Uri uri;

    public UriReader(Uri uri) {
        this.setUri(uri);
        // The uri must be non-null, since toString is called on it. setUri later replaces only the
        // stored field; values still come from the sanitizer built here.
        this.sanitizer = new UrlQuerySanitizer(uri.toString());
    }

    @Override
    public String getSingleChar(String key) {
        String value = this.getString(key);
        return value != null && value.length() == 1 ? value : null;
    }

    @Override
    public Float getFloat(String key) {
        String value = this.sanitizer.getValue(key);
        Float floatValue = null;
        if (value != null) {
            try {
                // Unparseable text such as "abc" leaves the result null.
                floatValue = Float.parseFloat(value);
            } catch (NumberFormatException ignored) {
            }
        }

        return floatValue;
    }

    @Override
    public Map<String, String> getMap(String key) {
        return null;
    }

    @Override
    public Boolean getBoolean(String key) {
        String value = this.sanitizer.getValue(key);
        Boolean result = null;
        if (value != null) {
            boolean enabled;
            // Only "true" or "1", in any case, count as true. Any other present value, such as
            // "yes" or "0", gives false, and an absent parameter gives null.
            if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("1")) {
                enabled = false;
            } else {
                enabled = true;
            }

            result = enabled;
        }

        return result;
    }

    @Override
    public Date getDate(String key) {
        return null;
    }

    @Override
    public Integer getInteger(String key) {
        String varValue = this.sanitizer.getValue(key);

        Integer value = null;
        if (varValue != null) {
            try {
                // parseInt accepts a leading sign, so "-5" gives -5. "5.0" or out-of-range values
                // give null.
                value = Integer.parseInt(varValue);
            } catch (NumberFormatException ignored) {
            }
        }

        return value;
    }

    @Override
    public String getString(String key) {
        return this.sanitizer.getValue(key);
    }

    @Override
    public URL getUrl(String key) {
        return null;
    }

    @Override
    public JSONObject getJsonObject(String key) {
        return null;
    }

    @Override
    public Bundle getBundle(String key) {
        return null;
    }

    @Override
    public String getLowerCaseString(String key) {
        String value = this.getString(key);
        return value != null ? value.toLowerCase(Locale.US) : null;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
