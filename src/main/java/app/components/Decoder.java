package app.components;

import app.container.ComponentSource;

/** Makes a component from the container it is registered in. */
public interface Decoder {
    Object decode(ComponentSource source);
}
