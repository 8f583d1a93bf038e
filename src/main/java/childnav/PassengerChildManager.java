package childnav;

import navigation.ChildManager;

/** The passenger app's child manager: opens its screens through a PassengerActivityRouter. */
public final class PassengerChildManager extends ChildManager {
    public PassengerChildManager(passengerrouting.PassengerActivityRouter router) {
        super(router);
    }
}
