/*
 * Bundles the order summary's service class list, per-class lookups, the selected class and the
 * fee flag into one value whose fields are all final and are set only by the constructor.
 */
package orderview;

import java.util.List;
import java.util.Map;

import model.Measure;
import serviceclass.ServiceClass;

/** The service class list of the order summary and what is selected in it. */
public final class ServiceClassesState {
    public final List items;
    /**
     * Raw map: the types of its keys and values are not checked here, so callers must agree on
     * them.
     */
    public final Map statesByClass;
    public final Map tariffsByClass;
    public final ServiceClass selected;
    public final boolean transactionFeeAllowed;
    public final Measure selection;

    public ServiceClassesState(List items, Map statesByClass, Map tariffsByClass, ServiceClass selected,
                               boolean transactionFeeAllowed, Measure selection) {
        this.items = items;
        this.statesByClass = statesByClass;
        this.tariffsByClass = tariffsByClass;
        this.selected = selected;
        this.transactionFeeAllowed = transactionFeeAllowed;
        this.selection = selection;
    }
}
