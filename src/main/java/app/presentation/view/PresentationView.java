package app.presentation.view;

/** The view of a PresentationScreen: shows the value in its value label. */
public interface PresentationView {
    /** A label showing text. */
    interface Label {
        void setLabelText(String text);
    }

    Label getValueLabel();
}
