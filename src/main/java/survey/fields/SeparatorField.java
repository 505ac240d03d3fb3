/*
 * Wraps the options field model without adding state or behaviour. It is built from JSON or a
 * Parcel purely through the superclass, and its own CREATOR lets a Parcel rebuild this exact
 * subclass.
 */
package survey.fields;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class SeparatorField extends tk.OptionsFieldModel {

    public SeparatorField(JSONObject jsonField) throws JSONException {
        super(jsonField);
    }

    private SeparatorField(Parcel in) {
        super(in);
    }

    public static final Creator<SeparatorField> CREATOR = new Creator<SeparatorField>() {
        @Override
        public SeparatorField createFromParcel(Parcel in) {
            return new SeparatorField(in);
        }

        @Override
        public SeparatorField[] newArray(int size) {
            return new SeparatorField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
