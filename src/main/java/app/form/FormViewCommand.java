package app.form;

/** What a form screen's presenter tells its view. */
public enum FormViewCommand {
    /** Boolean: whether the save button can be pressed. */
    ENABLE_SAVE,
}
