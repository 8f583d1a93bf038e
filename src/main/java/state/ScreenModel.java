package state;

import app.core.AppContext;
import app.model.EditField;

import component.ViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Base of every screen model: the state of one screen, kept in view-bound holders. It follows its
 * controller's view: on attach each holder finds its own view and shows its state, on detach the
 * holders let go of their views and keep their state.
 */
public abstract class ScreenModel {
    public final AppContext context;
    /** The attached screen view, or null while none is attached. */
    public Object view;
    public final List<StateHolder> holders = new ArrayList<>();

    public ScreenModel(AppContext context) {
        this.context = context;
        if (context != null) {
            context.addViewListener(new ViewListener() {
                @Override
                public void onViewAttached(Object view) {
                    attachView(view);
                }

                @Override
                public void onViewDetached(Object view) {
                    detachView();
                }
            });
        }
    }

    /** Binds every holder to its part of the given screen view. */
    public void attachView(Object view) {
        this.view = view;
        for (StateHolder holder : new ArrayList<>(holders)) {
            holder.bind(view);
        }
    }

    public void detachView() {
        for (StateHolder holder : new ArrayList<>(holders)) {
            holder.unbind();
        }
        this.view = null;
    }

    /** Called by each holder's constructor; a holder added while a view is attached binds at once. */
    public void addHolder(StateHolder holder) {
        holders.add(holder);
        if (view != null) {
            holder.bind(view);
        }
    }

    /** A new text field of this model, shown on the view its mapper picks. */
    public EditField createField(Function viewMapper) {
        return new EditField(this, viewMapper);
    }

    /** The same as createField, under the name some models add their text fields by. */
    public EditField addEditField(Function viewMapper) {
        return createField(viewMapper);
    }
}
