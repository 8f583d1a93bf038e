/*
 * Marker type for requests that can be passed as Parcelable extras.
 */
package app.cardscan;

import android.os.Parcelable;

public interface ParcelableRequest extends Parcelable {}
