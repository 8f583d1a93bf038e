package app.booking;

import android.location.Location;
import app.model.Address3;
import app.model.AddressType;
import app.text.TextBuilder;

/** The address formatting an AddressFormatter writes with. */
public final class AddressFormatting {
    public final Engine engine;

    public AddressFormatting(Engine engine) {
        this.engine = engine;
    }

    /** Writes an address as display text. */
    public interface Engine {
        /**
         * Writes address into out. destination is text the caller already has for it (or null), location
         * its point; multiline breaks it over lines, withDetails adds entrance and flat.
         */
        void format(TextBuilder out, AddressType type, Address3 address, String destination, Location location,
                boolean multiline, boolean withDetails);
    }
}
