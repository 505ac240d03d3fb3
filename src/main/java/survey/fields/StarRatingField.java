/*
 * Models a star rating whose chosen value is an integer in userValue, where -1 means no rating yet
 * and isValid rejects it. The constructor sets the field type to STAR. userValue is written after
 * the superclass data and read back from that same position.
 */
package survey.fields;

import android.os.Parcel;

import com.usabilla.sdk.ubform.sdk.field.view.common.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class StarRatingField extends tk.IntegerFieldModel {

    public StarRatingField(JSONObject jsonField) throws JSONException {
        super(jsonField);
        setFieldType(c_2.STAR);
        this.userValue = -1;
    }

    /**
     * StarRating field can have only one value which is stored in the Integer userValue field.
     * @return true if userValue is set
     */
    @Override
    public boolean isValid() {
        return userValue > -1;
    }

    private StarRatingField(Parcel in) {
        super(in);
        // This read must stay directly after super(in), mirroring writeToParcel, or the int would
        // be read from the wrong position.
        this.userValue = in.readInt();
    }

    public static final Creator<StarRatingField> CREATOR = new Creator<StarRatingField>() {
        @Override
        public StarRatingField createFromParcel(Parcel in) {
            return new StarRatingField(in);
        }

        @Override
        public StarRatingField[] newArray(int size) {
            return new StarRatingField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userValue);
    }
}
