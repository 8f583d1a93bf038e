package adapters;

import app.inject.TripsView;

import java.util.ArrayList;
import java.util.List;

/** The rows of the trips list, by section (app.util.LoadResult of header and rows), for the view that shows them. */
public final class TripsAdapter {
    public final TripsView view;
    public List sections = new ArrayList();

    public TripsAdapter(TripsView view) {
        this.view = view;
    }

    public void setSections(List sections) {
        this.sections = sections == null ? new ArrayList() : sections;
    }
}
