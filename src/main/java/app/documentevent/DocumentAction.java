package app.documentevent;

/**
 * What a document form field shows next, handled by ordinal in DocumentPresenter.handleAction:
 * a hint or configured value, or the configured field text.
 */
public enum DocumentAction {
    SHOW_NATIONAL_NUMBER_HINT,
    APPLY_NATIONAL_NUMBER_TEXT,
    SHOW_DOCUMENT_NUMBER,
    APPLY_DNI_VALUE_TEXT,
    APPLY_FULL_NAME_TEXT,
    SHOW_EMAIL_HINT,
    APPLY_EMAIL_TEXT
}
