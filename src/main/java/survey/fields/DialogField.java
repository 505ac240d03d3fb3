/*
 * Holds a survey field read from JSON that carries an optional title and cancel text and
 * contributes nothing to the output. Both texts are set by the JSON constructor or restored from a
 * Parcel. They are written after the superclass data in the same order they are read back.
 */
package survey.fields;

import android.os.Parcel;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogField extends tk.StringFieldModel {

    private String title;
    private String cancel;

    /**
     * A key missing from the JSON leaves title or cancel null, and the nullable getters pass that
     * null on to callers.
     */
    public DialogField(JSONObject jsonField) throws JSONException {
        super(jsonField);
        if (jsonField.has("title")) {
            this.title = jsonField.getString("title");
        }
        if (jsonField.has("cancel")) {
            this.cancel = jsonField.getString("cancel");
        }
    }

    /**
     * Dialog fields produce no output.
     */
    @Override
    public Object getOutputValue() {
        return null;
    }

    @Nullable
    public String getCancel() {
        return cancel;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Reads title and then cancel after the superclass state, matching the order writeToParcel
     * writes them. Swapping either side would swap the two texts.
     */
    private DialogField(Parcel in) {
        super(in);
        this.title = in.readString();
        this.cancel = in.readString();
    }

    public static final Creator<DialogField> CREATOR = new Creator<DialogField>() {
        @Override
        public DialogField createFromParcel(Parcel in) {
            return new DialogField(in);
        }

        @Override
        public DialogField[] newArray(int size) {
            return new DialogField[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.cancel);
    }
}
