/*
 * Wraps a JSONObject, Bundle or Uri in the matching ValueReader and gives subclasses typed lookups
 * by key through it. The constructor picks the reader, then asks the subclass's isValid whether
 * the needed keys are present. A null or rejected source does not stop construction. Subclasses
 * therefore build their model objects from whatever reader was set, and validity is not recorded.
 */
package app.fraud;

import android.net.Uri;
import android.os.Bundle;

import java.net.URL;
import java.security.InvalidParameterException;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import data.reader.BundleReader;
import data.reader.JsonReader;
import data.reader.UriReader;
import data.reader.ValueReader;

public abstract class BaseParams<T> {

    /**
     * Assigned only by parseSource or setSource. It stays null for a null source, a JSONArray or
     * any other unrecognised type.
     */
    protected ValueReader source;

    public BaseParams(T source) {
        super();
        // The InvalidParameterException from a null or invalid source is caught here, so callers
        // always get an instance back.
        try {
            this.parseSource(source);
        } catch (InvalidParameterException e) {
            // rejected input is tolerated; the reader set while parsing is kept
        }
    }

    /**
     * Called from the base constructor, so it runs before any subclass constructor body or field
     * initialisers. It may only rely on the reader.
     */
    protected abstract boolean isValid();

    public ValueReader getSource() {
        return this.source;
    }

    public void setSource(ValueReader valuReader) {
        this.source = valuReader;
    }

    /**
     * A null source throws before isValid runs. Every other type reaches the validity check, even
     * when no reader matched.
     */
    private void parseSource(T source) {
        if (source == null) {
            throw new InvalidParameterException();
        }
        if (source instanceof JSONObject) {
            ValueReader reader = new JsonReader((JSONObject) source);
            this.setSource(reader);
        } else if (!(source instanceof JSONArray)) {
            if (source instanceof Bundle) {
                ValueReader reader = new BundleReader((Bundle) source);
                this.setSource(reader);
            } else if (source instanceof Uri) {
                ValueReader reader = new UriReader((Uri) source);
                this.setSource(reader);
            }
        }
        // The check runs after the reader is chosen, so subclass checks can read keys through it.
        if (!this.isValid()) {
            throw new InvalidParameterException();
        }
    }

    protected Boolean getBoolean(String key) {
        return this.getSource().getBoolean(key);
    }

    protected Bundle getBundle(String key) {
        return this.getSource().getBundle(key);
    }

    protected Date getDate(String key) {
        return this.getSource().getDate(key);
    }

    /**
     * getString reads through the reader's getSingleChar and getStringOrNull through
     * getLowerCaseString. Check the reader for what each returns rather than going by these names.
     */
    protected String getString(String key) {
        return this.getSource().getSingleChar(key);
    }

    protected Float getFloat(String key) {
        return this.getSource().getFloat(key);
    }

    protected Integer getInteger(String key) {
        return this.getSource().getInteger(key);
    }

    protected JSONObject getJsonObject(String key) {
        return this.getSource().getJsonObject(key);
    }

    protected String getStringOrNull(String key) {
        return this.getSource().getLowerCaseString(key);
    }

    protected Map<String, String> getMap(String key) {
        return this.getSource().getMap(key);
    }

    protected String getRawString(String key) {
        return this.getSource().getRawString(key);
    }

    protected URL getUrl(String key) {
        return this.getSource().getUrl(key);
    }
}
