package view;

/** A controller view that shows a view state; it is reset to NONE when a controller refuses it. */
public interface StatefulView extends ControllerView {
    void setState(ViewState state);
}
