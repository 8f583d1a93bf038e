// Stand-in for CameraX's MutableConfig (CameraX is not on the class path).
package cameraconfig;

import app.options.OptionKey;

/** An option set that takes new values. */
public interface EditableOptions extends OptionSet {
    /** Sets key to value with the optional priority. */
    void insertOption(OptionKey key, Object value);
}
