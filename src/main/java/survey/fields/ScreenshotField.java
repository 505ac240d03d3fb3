/*
 * Models a survey field whose value is a ScreenshotData object rather than text or a number, with
 * an optional screenshot title from JSON. The field is always valid, produces no output, and reset
 * discards the screenshot. Parceling stores the title and then the screenshot after the superclass
 * data.
 */
package survey.fields;

import android.os.Parcel;

import com.usabilla.sdk.ubform.sdk.field.view.common.c_2;

import app.ui.toast.ScreenshotData;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenshotField extends tk.FieldModel<ScreenshotData> {

    private String screenshotTitle;

    public ScreenshotField(JSONObject jsonField) throws JSONException {
        super(jsonField);
        if (jsonField.has("screenshotTitle")) {
            this.screenshotTitle = jsonField.getString("screenshotTitle");
        }
        setFieldType(c_2.SCREENSHOT);
    }

    /**
     * Screenshot fields produce no output.
     */
    @Override
    public Object getOutputValue() {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void reset() {
        // Only the screenshot is cleared; the title read from JSON is kept.
        userValue = null;
    }

    public String getScreenshotTitle() {
        return screenshotTitle;
    }

    protected ScreenshotField(Parcel in) {
        super(in);
        this.screenshotTitle = in.readString();
        // The ScreenshotData class loader is passed so the Parcelable can be rebuilt. This read
        // must stay after the title read to mirror writeToParcel.
        this.userValue = in.readParcelable(ScreenshotData.class.getClassLoader());
    }

    public static final Creator<ScreenshotField> CREATOR = new Creator<ScreenshotField>() {
        @Override
        public ScreenshotField createFromParcel(Parcel in) {
            return new ScreenshotField(in);
        }

        @Override
        public ScreenshotField[] newArray(int size) {
            return new ScreenshotField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        dest.writeString(this.screenshotTitle);
        dest.writeParcelable(this.userValue, i);
    }
}
