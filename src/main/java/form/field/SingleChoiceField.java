/*
 * Options question whose answer is one string, with the empty string meaning unanswered. JSON
 * construction and clearValue both set that empty string.
 */
package form.field;

import android.os.Parcel;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleChoiceField extends OptionsField<String> {
    public static final Creator<SingleChoiceField> CREATOR = new Creator<SingleChoiceField>() {
        @Override
        public SingleChoiceField createFromParcel(Parcel in) {
            return new SingleChoiceField(in);
        }

        @Override
        public SingleChoiceField[] newArray(int size) {
            return new SingleChoiceField[size];
        }
    };

    protected SingleChoiceField(Parcel in) {
        super(in);
        value = in.readString();
    }

    public SingleChoiceField(JSONObject formJson) throws JSONException {
        super(formJson);
        value = "";
    }

    @Override
    public Object getRawValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean hasValue() {
        // TextUtils.isEmpty treats both null and "" as no answer, so a value restored as null from
        // a Parcel still reads as unanswered.
        return !TextUtils.isEmpty(value);
    }

    @Override
    public void clearValue() {
        value = "";
        answered = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after the base fields and the options data, matching the read order in the
        // Parcel constructor.
        dest.writeString(value);
    }
}
