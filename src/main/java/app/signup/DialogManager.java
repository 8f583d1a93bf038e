package app.signup;

import java.util.function.Supplier;

/**
 * Keeps a controller's pending dialog request and shows its dialog whenever a view is attached.
 * viewSupplier gives the current view, viewAttachedSupplier whether one is attached.
 */
public final class DialogManager {
    public Object logger;
    public String name;
    public Supplier viewSupplier;
    public Supplier viewAttachedSupplier;
    public Object pendingRequest;
    public Object callback;

    /** Asks for a dialog; it is shown now if a view is attached, else when one is. */
    public void request(DialogRequest request, DialogCallback callback) {
        this.pendingRequest = request;
        this.callback = callback;
        showPending();
    }

    /**
     * Makes the request the pending one (in place of any other) and shows it if a view is
     * attached; true when its dialog is on screen now.
     */
    public boolean show(DialogRequest request) {
        this.pendingRequest = request;
        showPending();
        return request.dialog != null;
    }

    /** Shows the pending request's dialog on the attached view, unless it is already shown. */
    public void showPending() {
        DialogRequest request = (DialogRequest) pendingRequest;
        if (request == null || request.dialog != null || viewAttachedSupplier == null) {
            return;
        }
        if (Boolean.TRUE.equals(viewAttachedSupplier.get())) {
            request.dialog = request.dialogFactory.apply(viewSupplier.get());
        }
    }
}
