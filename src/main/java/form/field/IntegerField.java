/*
 * Base for integer-valued fields that uses -1 as the no-answer marker, set both on JSON
 * construction and by clearValue. The answer is parceled as an int after the base fields, and
 * hasValue is left to subclasses.
 */
package form.field;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IntegerField extends FormField<Integer> {

    protected IntegerField(Parcel in) {
        super(in);
        value = in.readInt();
    }

    protected IntegerField(JSONObject formJson) throws JSONException {
        super(formJson);
        value = -1;
    }

    @Override
    public Object getRawValue() {
        return value;
    }

    @Override
    public void clearValue() {
        value = -1;
        answered = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(value);
    }
}
