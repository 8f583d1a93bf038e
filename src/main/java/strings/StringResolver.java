package strings;

import app.places.IntKey;

/** Finds the resource (text or icon) a screen names by key. */
public interface StringResolver {
    IntKey resolve(String key);
}
