package app.ui.state;

/** Keys of what the saved-place editor shows: whether saving and deleting are allowed, and the place's details. */
public enum PlaceAction {
    ALLOW_SAVE,
    ALLOW_DELETE,
    SHOW_PLACE_INFO,
}
