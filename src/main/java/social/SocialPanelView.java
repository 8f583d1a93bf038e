package social;

import payloads.SocialPayload;

/** The get-in-touch screen's view, as its presenter's actions use it. */
public interface SocialPanelView {
    /** Opens a contact item (a phone, a mail address, a page). */
    void openItem(Object item);

    /** Opens a social channel. */
    void openSocial(Object channel);

    void send(SocialPayload payload);
}
