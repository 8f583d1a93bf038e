// Stand-in for CameraX's MutableOptionsBundle (CameraX is not on the class path).
package cameraconfig;

import app.options.OptionKey;
import app.options.OptionsBuilder;
import app.options.ResultSource;

/** A changeable option set. */
public final class EditableOptionsStore extends OptionsStore implements EditableOptions {
    private EditableOptionsStore(OptionsBuilder values) {
        super(values);
    }

    public static EditableOptionsStore create() {
        return new EditableOptionsStore(OptionsBuilder.create());
    }

    @Override
    public void insertOption(OptionKey key, Object value) {
        ((OptionsBuilder) values).put(key, ResultSource.OPTIONAL, value);
    }
}
