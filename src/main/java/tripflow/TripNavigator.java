package tripflow;

import navigation.ChildManager;

import transition.TransitionType;

/** Opens the screen of the trip's stage (trip, total, rating) through its child manager. */
public final class TripNavigator implements tipsconfig.ScreenCoordinator {
    /** Opens the screens; the activity shown's (tripflow.TripStageFollower sets it). */
    public ChildManager childManager;
    /** The trip's stage; its ordinal picks the screen. */
    public Enum<?> stage;
    /** The transition screens open with; null until first set. */
    public TransitionType transition;

    public TripNavigator(ChildManager childManager) {
        this.childManager = childManager;
    }
}
