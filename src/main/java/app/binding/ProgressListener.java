package app.binding;

import java.util.function.Consumer;

/** A bound view that shows a value, reports changes of it and can be shown or hidden. */
public interface ProgressListener {
    void setValue(Object value);

    void setOnChange(Consumer consumer);

    void setVisible(boolean visible);
}
