/*
 * Lets DialogManager read the controller's view at call time instead of holding a copy, so it sees
 * later setView changes.
 */
package presenter;

import java.util.function.Supplier;

import view.ControllerView;

/* Supplies the controller's current view (kind 0) or whether one is attached. */
public final class ViewSupplier implements Supplier {
    public final int kind;
    public final BaseController controller;

    public ViewSupplier(BaseController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Null when no view is set or the holder refused one.
                return (ControllerView) this.controller.viewHolder.view;
            default:
                // Any other kind answers with a Boolean.
                return Boolean.valueOf(((ControllerView) this.controller.viewHolder.view) != null);
        }
    }
}
