package app.passenger.events;

/** Holds a component of the app (such as its config) once it is made; the component's value is null until then. */
public final class ComponentHolder {
    public final Slot component = new Slot();

    /** The slot a made component is kept in. */
    public static final class Slot {
        public Object value;
    }
}
