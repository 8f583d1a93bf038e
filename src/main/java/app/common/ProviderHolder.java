package app.common;

import app.handlers.HandlerHolder;

/** The holder of app.handlers.HandlerHolder under the name LocationWaypointPresenter imports. */
public final class ProviderHolder extends HandlerHolder {
    public ProviderHolder(Object value, int kind) {
        super(value, kind);
    }
}
