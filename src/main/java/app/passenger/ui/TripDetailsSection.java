package app.passenger.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.widget.ProgressViewBase;

/** Binds the trip screen's details section, found by id, with its description, rating, fare range and rated lines. */
public class TripDetailsSection extends ProgressViewBase<View> {
    public final TextView description;
    public final TextView rating;
    public final TextView estimatedFareRangeMessage;
    public final TextView tripRated;

    public TripDetailsSection(Activity activity, int viewId, int descriptionId, int ratingId,
                              int fareRangeId, int ratedId) {
        super(activity, viewId);
        this.description = activity.findViewById(descriptionId);
        this.rating = activity.findViewById(ratingId);
        this.estimatedFareRangeMessage = activity.findViewById(fareRangeId);
        this.tripRated = activity.findViewById(ratedId);
    }
}
