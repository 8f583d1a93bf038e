package app.layout;

import app.measure.Measure;
import app.widgets.Widget;

/** Measures a widget: reads the request in measure and writes the measured size back into it. */
public interface Measurer {
    void measure(Widget widget, Measure measure);
}
