package factory;

import holders.StateHolder;

/** Makes a new state. */
public interface Transformer {
    StateHolder createState();
}
