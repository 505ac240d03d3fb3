/*
 * Base for free-text fields whose answer is a String, empty when unanswered. JSON construction and
 * clearValue set it to "", and the Parcel constructor reads it back after the base fields, in the
 * order writeToParcel writes it.
 */
package form.field;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TextField extends FormField<String> {

    protected TextField(Parcel in) {
        super(in);
        value = in.readString();
    }

    protected TextField(JSONObject formJson) throws JSONException {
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
        return !value.isEmpty();
    }

    @Override
    public void clearValue() {
        value = "";
        answered = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(value);
    }
}
