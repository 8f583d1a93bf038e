package app.info;

import app.binding.BindingView;

/** The view an InfoItem is shown in. */
public interface InfoView extends BindingView {
}
