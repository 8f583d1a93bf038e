package view;

/** The state a stateful controller view is put in. */
public enum ViewState {
    NONE
}
