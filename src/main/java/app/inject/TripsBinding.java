package app.inject;

import app.presentation.ViewField;

import widgets.TripList;

/** The trips screen's view model: its toolbar, the view shown while there are no trips, and the list. */
public final class TripsBinding {
    public final ViewField toolbar = new ViewField();
    public final ViewField emptyView = new ViewField();
    public final TripList list = new TripList();
}
