/*
 * One selectable choice of an options question: a display title paired with a value string. It is
 * Parcelable: writeToParcel writes the title and then the value, and the Parcel constructor reads
 * them back in that same order. The two methods must therefore change together.
 */
package form.field;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldOption implements Parcelable {
    public static final Creator<FieldOption> CREATOR = new Creator<FieldOption>() {
        @Override
        public FieldOption createFromParcel(Parcel in) {
            return new FieldOption(in);
        }

        @Override
        public FieldOption[] newArray(int size) {
            return new FieldOption[size];
        }
    };

    private String title;
    private String value;

    public FieldOption(Parcel in) {
        title = in.readString();
        value = in.readString();
    }

    public FieldOption(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
    }
}
