package analytics;

/** How an SOS request was sent: INSTANTLY when the one number was dialled without asking. */
public enum SendMode {
    INSTANTLY
}
