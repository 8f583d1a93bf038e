package viewstate;

import ride.ScreenDialog;

/** A screen's controller as the connection retry sees it: the dialog it shows, if any. */
public class ViewStateHolder {
    /** The dialog the screen shows; dismissed when the connection is reset. */
    public ScreenDialog presenter;
}
