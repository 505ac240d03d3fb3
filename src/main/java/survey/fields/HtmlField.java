/*
 * Models a display-only survey field whose text comes from the JSON "text" key and whose html flag
 * tells whether that text is HTML. The field never contributes output and is always valid and
 * optional. Its flag is parceled as a single byte after the superclass data.
 */
package survey.fields;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlField extends tk.StringFieldModel {

    private boolean html;

    public HtmlField(JSONObject jsonField) throws JSONException {
        super(jsonField);
        if (jsonField.has("html")) {
            this.html = jsonField.getBoolean("html");
        }
        // optString yields an empty string when "text" is absent, so userValue is never null after
        // this constructor.
        this.userValue = jsonField.optString("text");
    }

    /**
     * HTML fields produce no output.
     */
    @Override
    public Object getOutputValue() {
        return null;
    }

    /**
     * HTML fields are always valid.
     * @return true
     */
    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * HTML fields are optional.
     *
     * @return {@code true}.
     */
    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public void reset() {
        // Reset only unhides the field and keeps userValue, so the text loaded from JSON is not
        // wiped.
        this.hidden = false;
    }

    public boolean isHtml() {
        return html;
    }

    private HtmlField(Parcel in) {
        super(in);
        this.html = in.readByte() != 0;
    }

    public static final Creator<HtmlField> CREATOR = new Creator<HtmlField>() {
        @Override
        public HtmlField createFromParcel(Parcel in) {
            return new HtmlField(in);
        }

        @Override
        public HtmlField[] newArray(int size) {
            return new HtmlField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.html ? 1 : 0));}
}
