package app.dispatch5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import serviceclass.ServiceClass;

/** The selected service class of the order summary, its offers, their prices by product id, and the promotions on hand. */
public final class ServiceClassSelection {
    public final int kind;
    public ServiceClass serviceClass;
    public List offers;
    public final HashMap valuesById = new HashMap();
    public Collection promotions = new ArrayList();

    public ServiceClassSelection(int kind) {
        this.kind = kind;
    }
}
