/*
 * Models a survey scale question whose answer is an integer index held in userValue. The index
 * starts at -1 until a choice is made, and isValid accepts only values above -1. The scale size
 * and the low and high labels come from optional JSON keys, while the reversed flag comes from the
 * caller. The four extra fields are parceled after the superclass data in a fixed order that the
 * Parcel constructor mirrors.
 */
package survey.fields;

import android.os.Parcel;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ScaleField extends tk.IntegerFieldModel {

    private String low;
    private String high;
    private int scale;
    private boolean reversed = false;

    public ScaleField(JSONObject jsonField, boolean reversed) throws JSONException {
        super(jsonField);
        // When the "scale" key is missing, scale stays 0.
        if (jsonField.has("scale")) {
            this.scale = jsonField.getInt("scale");
        }
        if (jsonField.has("low")) {
            this.low = jsonField.getString("low");
        }
        if (jsonField.has("high")) {
            this.high = jsonField.getString("high");
        }
        this.reversed = reversed;
        this.userValue = -1;
    }

    @Override
    public Object getOutputValue() {
        // When the scale is not reversed, the index is shifted up by one: userValue 2 outputs 3,
        // and the unset -1 outputs 0. When it is reversed, the index is output unchanged, so 2
        // outputs 2.
        return isReversed() ? userValue : Integer.valueOf(userValue + 1);
    }

    @Nullable
    public String getLow() {
        return low;
    }

    @Nullable
    public String getHigh() {
        return high;
    }

    public int getScale() {
        return scale;
    }

    public boolean isReversed() {
        return reversed;
    }

    /**
     * Scale field can have only one value which is stored in the Integer userValue field.
     * @return true if userValue is set
     */
    @Override
    public boolean isValid() {
        return userValue > -1;
    }

    private ScaleField(Parcel in) {
        super(in);
        this.low = in.readString();
        this.high = in.readString();
        this.scale = in.readInt();
        this.reversed = in.readByte() != 0;
    }

    public static final Creator<ScaleField> CREATOR = new Creator<ScaleField>() {
        @Override
        public ScaleField createFromParcel(Parcel in) {
            return new ScaleField(in);
        }

        @Override
        public ScaleField[] newArray(int size) {
            return new ScaleField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.low);
        dest.writeString(this.high);
        dest.writeInt(this.scale);
        dest.writeByte((byte) (this.reversed ? 1 : 0));
    }
}
