package menuview;

/** The side menu's view model: item clicks and visibility changes come through their channels. */
public final class MenuViewModel {
    public final EventChannel itemEvents = new EventChannel();
    public final EventChannel visibilityEvents = new EventChannel();
}
