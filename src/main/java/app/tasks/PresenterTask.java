package app.tasks;

import app.payment.LocationWaypointPresenter;

/**
 * A task a screen posts on its queue, chosen by kind. Kind 1: the map picker has started, so it
 * counts as visible (its progress may show from now on).
 */
public final class PresenterTask implements Runnable {
    public final Object target;
    public final int kind;

    public PresenterTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((LocationWaypointPresenter) target).visibleSubject.onNext(Boolean.TRUE);
                return;
            default:
                throw new IllegalArgumentException("PresenterTask: unknown kind " + kind);
        }
    }
}
