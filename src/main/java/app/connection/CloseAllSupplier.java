package app.connection;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The results of closing every connection (kind 0): each close's supplier asked in turn, nulls left out. */
public final class CloseAllSupplier implements Supplier {
    public final List suppliers;
    public final int kind;

    public CloseAllSupplier(List suppliers, int kind) {
        this.suppliers = suppliers;
        this.kind = kind;
    }

    @Override
    public Object get() {
        List results = new ArrayList<>();
        for (Object supplier : suppliers) {
            Object result = ((Supplier) supplier).get();
            if (result != null) {
                results.add(result);
            }
        }
        return results;
    }
}
