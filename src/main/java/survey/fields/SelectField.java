/*
 * Models a single-choice survey field over the options supplied by its superclass. It also holds a
 * default value and a placeholder text for the empty choice, both read from optional JSON keys.
 * userValue is a position in the displayed list, where 0 is the empty entry, and getOutputValue
 * maps it to a one-element JSON array. Both strings are parceled after the superclass data in the
 * order they are read.
 */
package survey.fields;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectField extends tk.OptionsFieldModel {

    private String defaultValue;
    private String emptyValue;

    public SelectField(JSONObject jsonField) throws JSONException {
        super(jsonField);
        if (jsonField.has("default")) {
            this.defaultValue = jsonField.getString("default");
        }
        if (jsonField.has("empty")) {
            this.emptyValue = jsonField.getString("empty");
        }
    }

    /**
     * Index 0 means nothing is selected and yields the defaultValue; any other index yields the value of the
     * option before it.
     * @return a JSON array holding the single output value.
     */
    @Override
    public Object getOutputValue() {
        ArrayList<String> list = new ArrayList<>();
        if (userValue == 0) {
            list.add(defaultValue);
            return new JSONArray(list);
        }
        // Position 1 is the first option, so userValue 3 reads options index 2 and outputs that
        // option's value.
        tk.FieldOption item = getOptions().get(userValue - 1);
        list.add(item.getValue());
        return new JSONArray(list);
    }

    @Nullable
    public String getDefaultValue() {
        return defaultValue;
    }

    @NonNull
    public String getEmptyValue() {
        // Falls back to "Select" when the JSON had no "empty" key, so the caller always gets text
        // to show.
        return emptyValue == null ? "Select" : emptyValue;
    }

    private SelectField(Parcel in) {
        super(in);
        this.defaultValue = in.readString();
        this.emptyValue = in.readString();
    }

    public static final Creator<SelectField> CREATOR = new Creator<SelectField>() {
        @Override
        public SelectField createFromParcel(Parcel in) {
            return new SelectField(in);
        }

        @Override
        public SelectField[] newArray(int size) {
            return new SelectField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.defaultValue);
        dest.writeString(this.emptyValue);
    }
}
