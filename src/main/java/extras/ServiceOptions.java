package extras;

import java.util.ArrayList;
import java.util.List;

/** The additional services (child seat, luggage...) offered for a service class. */
public final class ServiceOptions {
    public final List options = new ArrayList();

    /** The options as items of the options row. */
    public List items() {
        return new ArrayList(options);
    }
}
