package app.messages;

/** What a state message of the operation screen changes (ProfileMessage kind); dispatched on the ordinal. */
public enum ProfileAction {
    /** Payload: the ProfileFields to show. */
    SHOW_FIELDS,
    /** Payload: whether the feature switch is enabled. */
    FEATURE_ENABLED,
    /** Payload: the list of PromptActions offered as buttons. */
    SHOW_OPERATIONS,
    /** Payload: the note of the third button, or null to hide it. */
    SHOW_NOTE,
    /** Payload: whether the loading flag and the address row are enabled. */
    LOADING_ENABLED,
    DEMO_MODE,
    PROD_MODE
}
