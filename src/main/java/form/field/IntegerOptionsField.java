/*
 * Options question whose answer is an integer, with -1 meaning unanswered. Its Parcel layout is
 * the base fields, then the options list and shuffle flag from OptionsField, then the int answer.
 */
package form.field;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegerOptionsField extends OptionsField<Integer> {
    public static final Creator<IntegerOptionsField> CREATOR = new Creator<IntegerOptionsField>() {
        @Override
        public IntegerOptionsField createFromParcel(Parcel in) {
            return new IntegerOptionsField(in);
        }

        @Override
        public IntegerOptionsField[] newArray(int size) {
            return new IntegerOptionsField[size];
        }
    };

    protected IntegerOptionsField(Parcel in) {
        super(in);
        value = in.readInt();
    }

    public IntegerOptionsField(JSONObject formJson) throws JSONException {
        super(formJson);
        value = -1;
    }

    @Override
    public Object getRawValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any non-negative number counts as an answer, so 0 is a real answer. Only null or a negative
     * value means unanswered.
     */
    @Override
    public boolean hasValue() {
        return value != null && value >= 0;
    }

    @Override
    public void clearValue() {
        value = -1;
        answered = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeInt unboxes value, matching the readInt in the Parcel constructor.
        dest.writeInt(value);
    }
}
