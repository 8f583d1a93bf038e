package res;

import app.context.ScreenContext;
import app.strings.StringProvider;

import timeformat.TimeFormatter;

/** A screen context that also formats durations and has the duration units' texts. */
public interface Resources extends ScreenContext {
    /** Formats numbers of minutes. */
    TimeFormatter formatter();

    @Override
    Strings strings();

    /** The screen's texts with the units written after durations. */
    interface Strings extends StringProvider {
        /** The word written after a number of minutes, such as "min". */
        String minutesUnit();
    }
}
