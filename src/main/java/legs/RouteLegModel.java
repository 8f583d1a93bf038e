package legs;

import app.model.RouteLeg;

/** How one route leg is shown for a service class. */
public final class RouteLegModel {
    public final RouteLeg leg;

    public RouteLegModel(RouteLeg leg) {
        this.leg = leg;
    }
}
