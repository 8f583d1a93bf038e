package app.documentevent;

/**
 * Kinds of document form events, handled by ordinal in DocumentPresenter.handleAction: a phone code
 * picked, a field's new text, a document type picked, a DocumentAction, the progress dialog shown or
 * dismissed, and the screen action posted on success.
 */
public enum DocumentEventType {
    PHONE_CODE_SELECTED,
    SET_NATIONAL_NUMBER,
    DOCUMENT_TYPE_SELECTED,
    SET_DNI_VALUE,
    SET_FULL_NAME,
    SET_EMAIL,
    FIELD_ACTION,
    SHOW_PROGRESS,
    SHOW_SCREEN_ACTION
}
