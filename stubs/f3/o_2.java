// Stand-in for a Play services request parcelable (its SDK is not on the class path).
package f3;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class o_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public abstract void writeToParcel(Parcel parcel, int flags);
}
