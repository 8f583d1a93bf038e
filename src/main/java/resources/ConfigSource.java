package resources;

import app.places.IntKey;

/** Resolves a resource name (such as "IC_LAUNCHER") to its resource id. */
public interface ConfigSource {
    IntKey get(String name);
}
