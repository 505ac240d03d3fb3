/*
 * Wraps the basic field model without adding state or behaviour. Both JSON and Parcel construction
 * go straight to the superclass, and the CREATOR lets a Parcel be turned back into a SpacerField
 * rather than its parent type.
 */
package survey.fields;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class SpacerField extends tk.BasicFieldModel {

    public SpacerField(JSONObject jsonField) throws JSONException {
        super(jsonField);
    }

    private SpacerField(Parcel in) {
        super(in);
    }

    public static final Creator<SpacerField> CREATOR = new Creator<SpacerField>() {
        @Override
        public SpacerField createFromParcel(Parcel in) {
            return new SpacerField(in);
        }

        @Override
        public SpacerField[] newArray(int size) {
            return new SpacerField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
