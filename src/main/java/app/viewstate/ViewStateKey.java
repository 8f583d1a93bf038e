package app.viewstate;

/**
 * The parts of the checkout screen's view state, each posted with its value: whether the demo view
 * and the add-card message show, the profile restriction notice (its settings), and whether progress
 * shows. Notices (app.notices.NoticeType) post under the key of the same name.
 */
public enum ViewStateKey {
    SHOW_DEMO_VIEW,
    SHOW_ADD_CARD_MESSAGE,
    NOTIFY_PROFILE_RESTRICTED,
    SHOW_PROGRESS
}
