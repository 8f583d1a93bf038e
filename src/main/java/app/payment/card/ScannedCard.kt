/*
 * Carries a scanned card number between Android components as a Parcelable. Equality and hash code
 * use only pan. The parcel holds just that one string, which ScannedCardCreator reads back.
 */
package app.payment.card

import android.os.Parcel
import android.os.Parcelable

class ScannedCard(@JvmField val pan: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScannedCard) {
            return false
        }
        return pan == other.pan
    }

    override fun hashCode(): Int {
        return pan.hashCode()
    }

    override fun toString(): String {
        return "ScannedCard(pan=$pan)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pan)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannedCard> = ScannedCardCreator()
    }
}
