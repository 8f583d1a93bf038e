package app.profile;

/** The entries of the profile list, in the order the presenter dispatches a tap on (by ordinal). */
public enum ProfileItem {
    USER_INFO,
    DOCUMENTS,
}
