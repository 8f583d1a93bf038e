/*
 * Maps an object to one of its parts, or to a new flow object, using a branch picked by the
 * integer given at construction. apply switches on that index. Most branches cast the argument to
 * a concrete screen and return what one of its widget fields yields from getValue(). Cases 5–7
 * read fields of a LoadResult pair or a CipherHolder instead. andThen and compose keep the
 * standard Function behaviour, so chained resolvers still run apply with their own index.
 */
package app.inject;

import app.actions.ActionState;

import app.trip.TripTotalState;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import app.widget.ButtonWidget;
import app.widget.ImageWidget;
import app.widget.InputWidget;
import app.widget.ListWidget;
import app.widget.TextWidget;

import app.util.LoadResult;

import app.list.ListModel;

import cipher.CipherHolder;

import app.contact.ActivityHost;

import app.profiledeletion.ProfileDeletionHolder;

import app.toolbar.ActionWidget;

import base.PassengerRideScreenBase;

import triptotal.TripTotalHost;

import app.ride.flow.RideStatusFlow;
import app.ride.flow.RideDetailsFlow;
import app.ride.flow.RideInfoFlow;
import app.ride.flow.RideSummaryFlow;


import java.util.function.Function;

public final class ComponentResolver implements Function {

    /**
     * Fixed for the life of the instance. Values 0 to 28 each have a case. Any other value, such
     * as -1 or 40, takes the default branch and returns the confirm button.
     */
    public final int index;

    public ComponentResolver(int index) {
        this.index = index;
    }

    @Override
    public Function andThen(Function function) {
        int current = index;
        return Function.super.andThen(function);
    }

    @Override
    public Object apply(Object t) {
        // Each branch casts without checking. An argument whose class doesn't match the branch,
        // such as a ProfileDeletionActivity passed with index 1, fails with ClassCastException.
        // The double casts require the concrete activity class, not just the host interface.
        switch (index) {
            case 0:
                return (ListWidget) ((PassengerTripsActivity) t).tripList.getValue();
            case 1:
                return (TextWidget) ((GetInTouchActivity) (ActivityHost) t).titleText.getValue();
            case 2:
                return (TextWidget) ((GetInTouchActivity) (ActivityHost) t).messageText.getValue();
            case 3:
                return (ActionWidget) ((GetInTouchActivity) (ActivityHost) t).primaryAction.getValue();
            case 4:
                return (ActionWidget) ((GetInTouchActivity) (ActivityHost) t).secondaryAction.getValue();
            case 5:
                // Case 5 takes the pair's first element and returns the value field of that
                // ListModel. Case 6 returns the pair's second element as an ActionState.
                return ((ListModel) ((LoadResult) t).first).value;
            case 6:
                return (ActionState) ((LoadResult) t).second;
            case 7:
                return ((CipherHolder) t).cipher;
            case 8:
                return (TextWidget) ((ProfileDeletionActivity) (ProfileDeletionHolder) t).titleText.getValue();
            case 9:
                return (InputWidget) ((ProfileDeletionActivity) (ProfileDeletionHolder) t).inputField.getValue();
            case 10:
                return (TextWidget) ((ProfileDeletionActivity) (ProfileDeletionHolder) t).messageText.getValue();
            case 11:
                return (ButtonWidget) ((ProfileDeletionActivity) (ProfileDeletionHolder) t).actionButton.getValue();
            case 12:
                // Case 12 calls getModel on the shared ride-screen base class. Any TripTotalHost
                // that also extends PassengerRideScreenBase works here, not only
                // PassengerTripTotalActivity.
                return ((PassengerRideScreenBase) (TripTotalHost) t).getModel();
            case 13:
                return (TripTotalState) ((PassengerTripTotalActivity) (TripTotalHost) t).tripTotal.getValue();
            case 14:
                return (TextWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).titleText.getValue();
            case 15:
                return (TextWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).subtitleText.getValue();
            case 16:
                return (ActionWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).closeAction.getValue();
            case 17:
                // Cases 17, 18, 19 and 27 never read t, so any argument, even null, is accepted.
                // Each call returns a new flow instance rather than a shared one.
                return new RideStatusFlow();
            case 18:
                return new RideDetailsFlow();
            case 19:
                return new RideInfoFlow();
            case 20:
                return (ListWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).itemList.getValue();
            case 21:
                return (ButtonWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).primaryButton.getValue();
            case 22:
                return (ImageWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).image.getValue();
            case 23:
                return (TextWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).firstInfoText.getValue();
            case 24:
                return (TextWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).secondInfoText.getValue();
            case 25:
                return (TextWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).thirdInfoText.getValue();
            case 26:
                return (ButtonWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).secondaryButton.getValue();
            case 27:
                return new RideSummaryFlow();
            case 28:
                return (ButtonWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).tertiaryButton.getValue();
            default:
                return (ButtonWidget) ((PassengerTripTotalActivity) (TripTotalHost) t).confirmButton.getValue();
        }
    }

    @Override
    public Function compose(Function before) {
        int current = index;
        return Function.super.compose(before);
    }
}
