package survey.fields;

import android.os.Parcel;
import android.util.Patterns;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Email field whose value is only valid when it matches the email address pattern.
 */
public class EmailField extends tk.StringFieldModel {

    private String placeholder;

    public EmailField(JSONObject jsonField) throws JSONException {
        super(jsonField);
        // Without a placeholder key the placeholder stays null.
        if (jsonField.has("placeholder")) {
            this.placeholder = jsonField.getString("placeholder");
        }
    }

    /**
     * @return the placeholder text.
     */
    @Nullable
    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Validates the email value matching it to an regex pattern.
     * Returns true if mail matches the pattern.
     * @return true if mail matches the pattern.
     */
    @Override
    public boolean isValid() {
        // Null and empty values are rejected before matching, so an unanswered field is never
        // valid.
        return userValue != null && !((String) userValue).isEmpty() && Patterns.EMAIL_ADDRESS.matcher((String) userValue).matches();
    }

    /**
     * Placeholder is read after the superclass state, mirroring writeToParcel.
     */
    private EmailField(Parcel in) {
        super(in);
        this.placeholder = in.readString();
    }

    public static final Creator<EmailField> CREATOR = new Creator<EmailField>() {
        @Override
        public EmailField createFromParcel(Parcel in) {
            return new EmailField(in);
        }

        @Override
        public EmailField[] newArray(int size) {
            return new EmailField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state must be written before the placeholder to keep the parcel order
        // aligned.
        super.writeToParcel(dest, flags);
        dest.writeString(this.placeholder);
    }
}
