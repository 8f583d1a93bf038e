package driver;

import wrapper.ServiceHolder;

/** Where the "become a driver" menu entry learns its page: the gateway held by holder. */
public final class DriverBecomeSource {
    public final ServiceHolder holder;
    public final int kind;

    public DriverBecomeSource(ServiceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
