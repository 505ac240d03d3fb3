/*
 * Contract for reading typed values by string key from some source. The shown implementations
 * return null for types their source can't supply, and mostly for missing or unconvertible values.
 */
package data.reader;

import android.os.Bundle;

import java.net.URL;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public interface ValueReader {
    String getSingleChar(String key);

    Float getFloat(String key);

    Map<String, String> getMap(String key);

    Boolean getBoolean(String key);

    Date getDate(String key);

    Integer getInteger(String key);

    String getString(String key);

    URL getUrl(String key);

    JSONObject getJsonObject(String key);

    Bundle getBundle(String key);

    String getLowerCaseString(String key);
}
