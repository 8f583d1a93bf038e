package app.notices;

/** Notices a screen can show. */
public enum NoticeType {
    NOTIFY_PROFILE_RESTRICTED
}
