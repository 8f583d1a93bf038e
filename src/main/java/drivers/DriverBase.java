package drivers;

import java.util.List;

import model.CarType;
import model.VehicleState;

/** The driver assigned to a trip: the car's live state, the phone numbers to reach the driver, and the profile. */
public class DriverBase {
    /** A model.VehicleState, or null while the car has not reported. */
    public Object vehicle;
    private final List<String> phones;
    private final Profile profile;

    public DriverBase(VehicleState vehicle, List<String> phones, Profile profile) {
        this.vehicle = vehicle;
        this.phones = phones;
        this.profile = profile;
    }

    public List<String> phones() {
        return phones;
    }

    /** Null when the server sent no profile. */
    public Profile profile() {
        return profile;
    }

    /** The driver's profile: the car, or null when unknown. */
    public static final class Profile {
        public final Car car;

        public Profile(Car car) {
            this.car = car;
        }
    }

    /** The driver's car: its type, or null when unknown. */
    public static final class Car {
        public final CarType type;

        public Car(CarType type) {
            this.type = type;
        }
    }
}
