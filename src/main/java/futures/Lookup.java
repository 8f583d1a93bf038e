/*
 * Declares an option store whose options come from getMode(), plus lookups by OptionKey and a
 * callback hook that implementers supply.
 */
package futures;

import app.booking.SwitchingCallback;
import app.options.OptionKey;
import app.options.Options;
import app.options.ResultSource;
import app.options.Status;
import app.options.Store;

import java.util.Set;

/** A readable option set: its options come from getMode(). */
public interface Lookup extends Store {
    Status getMode();

    /**
     * Status is returned here as the Options, so whatever getMode() gives is also what options()
     * gives.
     */
    @Override
    default Options options() {
        return getMode();
    }

    Set<?> entries();

    Object lookup(OptionKey key, ResultSource source);

    Object getByKey(OptionKey key);

    Object setValue(OptionKey key, Object fallback);

    boolean containsKey(OptionKey key);

    Set<?> collect(OptionKey key);

    ResultSource getInfo(OptionKey key);

    void accept(SwitchingCallback callback);
}
