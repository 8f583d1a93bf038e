package app.messages;

/**
 * The values follow declaration order from 0, with INCOMPLETE as 0.
 */
public enum ReviewStatus {
    INCOMPLETE(0),
    WAITING_FOR_REVIEW(1),
    APPROVED(2),
    REJECTED(3);

    public final int value;

    ReviewStatus(int value) {
        this.value = value;
    }
}
