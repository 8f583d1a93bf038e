package app.dispatch5;

/** Holds a screen's view model. */
public final class ViewModelHolder {
    public final Object viewModel;

    public ViewModelHolder(Object viewModel) {
        this.viewModel = viewModel;
    }
}
