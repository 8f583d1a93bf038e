package host;

/** Hosts a screen: the screen controller it shows. */
public class ScreenHost {
    public final Object screen;

    public ScreenHost(Object screen) {
        this.screen = screen;
    }
}
