/*
 * Rebuilds ScannedCard from the single string that writeToParcel writes; a null string there
 * throws NullPointerException.
 */
package app.payment.card

import android.os.Parcel
import android.os.Parcelable

class ScannedCardCreator : Parcelable.Creator<ScannedCard> {
    override fun createFromParcel(parcel: Parcel): ScannedCard {
        return ScannedCard(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ScannedCard?> {
        return arrayOfNulls(size)
    }
}
