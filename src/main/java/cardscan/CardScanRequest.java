/*
 * Carries the scanner options string across a Parcel: writeToParcel writes the single string and
 * CREATOR reads it back in the same order, so the two must change together if fields are added.
 */
package cardscan;

import android.os.Parcel;
import android.os.Parcelable;

import app.cardscan.ParcelableRequest;

/** The request handed to the card scan screen in its "request" extra: the scanner's options string. */
public final class CardScanRequest implements ParcelableRequest {
    public static final Parcelable.Creator<CardScanRequest> CREATOR = new Parcelable.Creator<CardScanRequest>() {
        @Override
        public CardScanRequest createFromParcel(Parcel parcel) {
            return new CardScanRequest(parcel.readString());
        }

        @Override
        public CardScanRequest[] newArray(int size) {
            return new CardScanRequest[size];
        }
    };

    public final String options;

    public CardScanRequest(String options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(options);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode depend only on options, and both handle null: two requests with
        // null options are equal and both hash to 0.
        return other instanceof CardScanRequest && java.util.Objects.equals(options, ((CardScanRequest) other).options);
    }

    @Override
    public int hashCode() {
        return options == null ? 0 : options.hashCode();
    }
}
