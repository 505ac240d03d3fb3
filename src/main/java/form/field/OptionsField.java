/*
 * Adds a list of choices and a shuffle flag to a form field. From JSON, each entry of "options"
 * must have "title" and "value" strings. When "random" is true, the list is shuffled once at
 * construction. That order then persists through parceling instead of being reshuffled.
 */
package form.field;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OptionsField<M> extends FormField<M> {
    /**
     * List containing all the options
     */
    private List<FieldOption> options;
    /**
     * Random flag
     */
    private final boolean shuffled;

    protected OptionsField(Parcel in) {
        super(in);
        options = new ArrayList<>();
        in.readList(options, FieldOption.class.getClassLoader());
        // Read after the options list to mirror writeToParcel; subclass answers follow both.
        shuffled = in.readByte() != 0;
    }

    protected OptionsField(JSONObject formJson) throws JSONException {
        super(formJson);
        // A missing "random" key defaults to false, which keeps the JSON order.
        shuffled = formJson.optBoolean("random", false);
        options = new ArrayList<>();
        JSONArray optionsArray = formJson.getJSONArray("options");
        if (optionsArray != null) {
            for (int j = 0; j < optionsArray.length(); j++) {
                String title = optionsArray.getJSONObject(j).getString("title");
                String value = optionsArray.getJSONObject(j).getString("value");
                options.add(new FieldOption(title, value));
            }
            if (shuffled) {
                Collections.shuffle(options);
            }
        }
    }

    public List<FieldOption> getOptions() {
        return options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(options);
        dest.writeByte((byte)(shuffled ? 1 : 0));
    }
}
