/*
 * Keeps the passenger header's title and subtitle text views together; both are final and assigned
 * once in the constructor.
 */
package passenger;

import android.widget.TextView;

import adapter.Marker;

/** The passenger header: title and subtitle. */
public class PassengerScreen implements Marker {
    public final TextView titleField;
    public final TextView subtitleField;

    public PassengerScreen(TextView titleField, TextView subtitleField) {
        this.titleField = titleField;
        this.subtitleField = subtitleField;
    }
}
