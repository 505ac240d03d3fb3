/*
 * Models a display-only block of text taken from the optional JSON "text" key and stored in
 * userValue. It outputs nothing and always counts as valid. It adds no data of its own to a Parcel
 * beyond what the superclass writes.
 */
package survey.fields;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class TextBlockField extends tk.StringFieldModel {

    public TextBlockField(JSONObject jsonField) throws JSONException {
        super(jsonField);
        if (jsonField.has("text")) {
            // Without the key, userValue keeps whatever the superclass constructor left.
            this.userValue = jsonField.getString("text");
        }
    }

    /**
     * Text blocks produce no output.
     */
    @Override
    public Object getOutputValue() {
        return null;
    }

    /**
     * Text blocks are always valid.
     * @return true
     */
    @Override
    public boolean isValid() {
        return true;
    }

    private TextBlockField(Parcel in) {
        super(in);
    }

    public static final Creator<TextBlockField> CREATOR = new Creator<TextBlockField>() {
        @Override
        public TextBlockField createFromParcel(Parcel in) {
            return new TextBlockField(in);
        }

        @Override
        public TextBlockField[] newArray(int size) {
            return new TextBlockField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
