package model3;

import app.fraud.BusinessRepository;

import java.net.URL;

import org.json.JSONObject;

/**
 * Field holder for a page; apart from getUrl, values are only written here.
 */
public class PaymentPage extends Accumulator {

    protected String name;
    protected URL url;

    protected String title;
    protected String message;
    protected String description;
    protected String footer;
    protected String header;
    protected String label;
    protected String icon;
    protected String caption;

    protected String subtitle;
    protected String summary;
    /**
     * Boxed, so null stays distinct from false when the value was never set.
     */
    protected Boolean enabled;

    /**
     * Construction goes through BusinessRepository; this class only holds the parsed values.
     */
    public static PaymentPage fromJson(JSONObject s) {
        return (new BusinessRepository(s)).toPage();
    }

    public URL getUrl() {
        return this.url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Takes a parsed URL; string input must be converted by the caller.
     */
    public void setUrl(URL url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
