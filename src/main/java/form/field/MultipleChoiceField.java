/*
 * Options question whose answer is a list of strings, empty when unanswered. The list is parceled
 * after the options data and rebuilt into a fresh ArrayList on restore.
 */
package form.field;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipleChoiceField extends OptionsField<List<String>> {
    public static final Creator<MultipleChoiceField> CREATOR = new Creator<MultipleChoiceField>() {
        @Override
        public MultipleChoiceField createFromParcel(Parcel in) {
            return new MultipleChoiceField(in);
        }

        @Override
        public MultipleChoiceField[] newArray(int size) {
            return new MultipleChoiceField[size];
        }
    };

    public MultipleChoiceField(Parcel in) {
        super(in);
        value = new ArrayList<>();
        in.readList(value, LinkedList.class.getClassLoader());
    }

    public MultipleChoiceField(JSONObject formJson) throws JSONException {
        super(formJson);
        value = new ArrayList<>();
    }

    @Override
    public Object getRawValue() {
        // Wraps the list as a JSONArray, so the two selections "a" and "b" come out as ["a","b"].
        return new JSONArray(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean hasValue() {
        // An empty list means unanswered, so a required, enabled field fails isValid until the
        // list holds at least one entry.
        return value != null && !value.isEmpty();
    }

    @Override
    public void clearValue() {
        // Assigns a new list rather than emptying the old one, so a list previously passed to
        // setValue is left untouched.
        value = new ArrayList<>();
        answered = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(value);
    }
}
