package app.shift;

import app.shiftinfo.ShiftInfo;

/** The session's state the checkout reads: info on what the passenger has running. */
public final class ShiftState {
    public final ShiftInfo info;

    public ShiftState(ShiftInfo info) {
        this.info = info;
    }
}
