/*
 * Base for parsed form questions. It holds the shared metadata (name, title, type, the required
 * and enabled flags, appearance and theme) and a typed answer in value. A field is either built
 * from form JSON or restored from a Parcel. Subclasses call the matching super constructor first,
 * then read or write their own answer after the base fields. isValid combines the flags with the
 * subclass's hasValue.
 */
package form.field;

import android.os.Parcel;
import android.os.Parcelable;

import com.usabilla.sdk.ubform.sdk.field.view.common.c_2;
import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FormField<T> implements Parcelable {
    /**
     * The question name
     */
    private String name;
    /**
     * The question title
     */
    private String title;
    /**
     * The type of the question field
     */
    private c_2 type;
    /**
     * The required flag
     */
    private boolean required;
    /**
     * Disabled fields always pass isValid.
     */
    private boolean enabled;
    /**
     * This is to know if the user answered the question once
     */
    protected boolean answered;
    private gl.b_2 appearance;
    /**
     * UbInternalTheme value
     */
    private UbInternalTheme theme;

    protected T value;

    /**
     * Reads the fields in exactly the order that writeToParcel writes them, starting with
     * answered. Any reordering in one must be mirrored in the other and in every subclass that
     * appends data.
     */
    protected FormField(Parcel in) {
        answered = in.readByte() != 0;
        name = in.readString();
        title = in.readString();
        required = in.readByte() != 0;
        type = (c_2) in.readSerializable();
        enabled = in.readByte() != 0;
        appearance = in.readParcelable(gl.b_2.class.getClassLoader());
        theme = in.readParcelable(UbInternalTheme.class.getClassLoader());
    }

    /**
     * The "type" key is required, because getString throws JSONException when it is absent. The
     * name, title and required keys are optional and otherwise stay null or false. New fields
     * start enabled and unanswered, with appearance and theme left null until they are set.
     */
    public FormField(JSONObject formJson) throws JSONException {
        type = c_2.a(formJson.getString("type"));
        enabled = true;
        answered = false;
        if (formJson.has("name")) {
            name = formJson.getString("name");
        }
        if (formJson.has("title")) {
            title = formJson.getString("title");
        }
        if (formJson.has("required")) {
            required = formJson.getBoolean("required");
        }
    }

    public abstract Object getRawValue();

    public c_2 getType() {
        return type;
    }

    public T getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public gl.b_2 getAppearance() {
        return appearance;
    }

    public UbInternalTheme getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public abstract boolean hasValue();

    public boolean isRequired() {
        return required;
    }

    public boolean isAnswered() {
        return answered;
    }

    /**
     * Example: an enabled, required IntegerOptionsField still holding -1 fails, while the same
     * field passes regardless of its value once it is disabled or not required.
     */
    public boolean isValid() {
        return !enabled || !required || hasValue();
    }

    public abstract void clearValue();

    public void setName(String name) {
        this.name = name;
    }

    public void setType(c_2 type) {
        this.type = type;
    }

    /**
     * Any assignment counts as answering, even one that hasValue would reject.
     */
    public void setValue(T value) {
        this.value = value;
        this.answered = true;
    }

    /**
     * Disabling calls the subclass's clearValue, which also resets answered, so a disabled
     * question carries no stale answer.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            clearValue();
        }
    }

    public void setAppearance(gl.b_2 appearance) {
        this.appearance = appearance;
    }

    public void setTheme(UbInternalTheme theme) {
        this.theme = theme;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (answered ? 1 : 0));
        dest.writeString(name);
        dest.writeString(title);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeSerializable(type);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeParcelable(appearance, flags);
        dest.writeParcelable(theme, flags);
    }
}
