/*
 * Forwards view attach and detach to the ListenerGroup's dispatch methods, casting each view to
 * ControllerView. BaseController gives one instance to its TripStatusHolder and adds listeners
 * through addViewListener.
 */
package presenter;

import app.ui.styles.ListenerGroup;

import component.ViewListener;

import view.ControllerView;

public final class ViewCallbacks extends ListenerGroup implements ViewListener {
    public ViewCallbacks(int kind) {
        super(kind);
    }

    @Override // component.ViewListener
    public final void onViewDetached(Object obj) {
        dispatchDetached((ControllerView) obj);
    }

    @Override // component.ViewListener
    public final void onViewAttached(Object obj) {
        dispatchAttached((ControllerView) obj);
    }
}
