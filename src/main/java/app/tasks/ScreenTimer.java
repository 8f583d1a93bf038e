package app.tasks;

import app.payment.PreorderPresenter;

/**
 * A screen's repeating task, by kind. 20: the preorder picker's bounds move on with the clock, so
 * they are recomputed now and then once a minute, on the screen's task queue (screen.getView()),
 * until the screen stops and takes the task off that queue.
 */
public final class ScreenTimer implements Runnable {
    public static final long PERIOD_MILLIS = 60_000L;

    public final Object owner;
    public final int kind;

    public ScreenTimer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 20) {
            throw new IllegalStateException("kind " + kind);
        }
        PreorderPresenter presenter = (PreorderPresenter) owner;
        if (presenter.finished) {
            return;
        }
        presenter.updateTimeBounds();
        presenter.screen.getView().removeCallbacks(this);
        presenter.screen.getView().postDelayed(this, PERIOD_MILLIS);
    }
}
