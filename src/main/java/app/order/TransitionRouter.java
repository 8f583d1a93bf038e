package app.order;

import app.context.ScreenContext;

import app.booking.filter.OrderStream;

import app.stops.StopsPresenter;

import flow.FlowNode;

import search.StopArgs;

import transition.TransitionType;

/**
 * Stops screen whose finishing and transition depend on the kind of its owning step.
 */
public final class TransitionRouter extends StopsPresenter {
    /**
     * 0 requires the owner to be an OrderPageStep, anything else a SetWaypointsStep; a mismatched
     * owner fails the cast.
     */
    public final int kind;
    public final ChildFlowController owner;

    /**
     * Create the nested stops presenter.
     *
     * @param parent owning step
     * @param holder resource holder for this screen
     * @param stream order state
     * @param actions stops arguments
     * @param kind 0 for an order page step, otherwise a set-waypoints step
     */
    public TransitionRouter(ChildFlowController parent, ScreenContext holder, OrderStream stream,
                            StopArgs actions, int kind) {
        super(holder, stream, actions);
        this.kind = kind;
        this.owner = parent;
    }

    @Override
    public final void onFinished(boolean finished) {
        switch (kind) {
            case 0: {
                FlowNode component = (OrderPageStep) owner;
                // Finished: the owning step finishes, and this screen is not closed here.
                if (finished) {
                    component.finish();
                } else {
                    // Throws when the owner is null, even when not finishing.
                    component.getClass();
                }

                if (!finished) {
                    // Not finished: only this screen closes and the step stays.
                    close();
                }
                return;
            }
            default: {
                FlowNode component = (SetWaypointsStep) owner;
                if (finished) {
                    component.finish();
                } else {
                    component.getClass();
                }

                if (!finished) {
                    close();
                }
            }
        }
    }

    @Override
    public final TransitionType getTransition() {
        TransitionType output;
        switch (kind) {
            case 0: {
                // Pending stop selection slides right to left, otherwise left to right.
                if (stopPending) {
                    output = TransitionType.RIGHT_TO_LEFT;
                } else {
                    output = TransitionType.LEFT_TO_RIGHT;
                }
                break;
            }
            default: {
                SetWaypointsStep owner = (SetWaypointsStep) this.owner;
                // Close-as-cross leaves downward; otherwise the stops screen's default transition
                // applies.
                if (owner.closeAsCross) {
                    output = TransitionType.TO_BOTTOM;
                } else {
                    output = defaultTransition;
                }
            }
        }

        return output;
    }
}
