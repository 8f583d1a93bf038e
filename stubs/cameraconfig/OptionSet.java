// Stand-in for CameraX's Config (CameraX is not on the class path).
package cameraconfig;

import app.options.Options;
import matching.KeyMatcher;

/** A read-only option set that can also hand its keys to a matcher. */
public interface OptionSet extends Options {
    /** Hands each key to matcher, in key order, until it answers false. */
    void forwardSubscriber(KeyMatcher matcher);
}
