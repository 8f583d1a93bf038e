package arrival;

import app.trip2.TripPresenter;

/**
 * Posted when a ride starts, to run when the ride's arrival timeout has passed: it asks the
 * server for the trip's status again and shows it. scheduled is true while it is posted.
 */
public final class ArrivalCheck implements Runnable {
    public final TripPresenter presenter;
    public boolean scheduled;

    public ArrivalCheck(TripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        scheduled = false;
        presenter.refreshStatus();
    }
}
