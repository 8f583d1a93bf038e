package futures;

import completion.Handle;

/** A future chain; handle is set once when the chain is attached. */
public class Target {
    public Handle handle;
}
