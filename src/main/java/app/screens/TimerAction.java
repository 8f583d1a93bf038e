/*
 * When executed, disables the payment presenter and starts a CountdownTimer on the controller's
 * view and clock, counting down to an absolute deadline; tick updates go to an ActionConsumer.
 * stop cancels the timer's posted tick.
 */
package app.screens;

import app.action.BaseAction;

import app.timer.TickRunnable;

import app.ui.listener.ActionConsumer;

import app.widget.TickView;

public final class TimerAction extends BaseAction {

    public CountdownTimer timer;
    public final ScreenController controller;
    public final long deadline;

    public TimerAction(ScreenController screenController, long j) {
        super(11);
        this.controller = screenController;
        this.deadline = j;
    }

    @Override
    public final void execute() {
        // Stops any timer from an earlier execute first, so that its callback does not stay posted
        // beside the new one.
        stop();
        ScreenController screenController = this.controller;
        ((ScreenComponent) screenController.presenter).paymentPresenter.setEnabled(false);
        long now = screenController.clock.now();
        long j = this.deadline;
        long j2 = j - now;
        // A deadline that has already passed is clamped to zero. For example, deadline 5000 at now
        // 6200 gives −1200, which becomes 0.
        if (j2 <= 0) {
            j2 = 0;
        }
        this.timer = new CountdownTimer(screenController.view, screenController.clock, new ActionConsumer(this, 14), j2);
    }

    @Override
    public final void stop() {
        CountdownTimer countdownTimer = this.timer;
        // Does nothing if execute never ran or the timer already stopped itself after expiry.
        if (countdownTimer != null && countdownTimer.running) {
            TickRunnable tickRunnable = (TickRunnable) countdownTimer.pending;
            ((TickView) countdownTimer.target).removeCallbacks(tickRunnable);
            countdownTimer.running = false;
        }
    }
}
