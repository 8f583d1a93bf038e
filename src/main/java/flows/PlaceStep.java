package flows;

import domain.Place;

/** A flow step with a place; kind 0 sets the place the flow goes on with. */
public final class PlaceStep implements Runnable {
    public final FlowRunner runner;
    public final Place place;
    public final int kind;

    public PlaceStep(FlowRunner runner, Place place, int kind) {
        this.runner = runner;
        this.place = place;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalArgumentException("PlaceStep: unknown kind " + kind);
        }
        runner.place = place;
    }
}
