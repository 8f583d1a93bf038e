package tipsconfig;

import java.util.Collections;
import java.util.List;

/** The tips settings of the trip screens: the tip amounts offered, as the server configured them. */
public final class TripWorker {
    /** The tip amounts offered; empty until the settings arrive. */
    public static volatile List<Double> tipOptions = Collections.emptyList();
}
