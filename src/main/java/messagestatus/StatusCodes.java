package messagestatus;

/** Delivery states of a chat message, as stored: 1 SUCCESS, 2 FAILURE, 3 SENDING. */
public final class StatusCodes {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
    public static final int SENDING = 3;

    private StatusCodes() {
    }

    /** The state named by text; an unknown name is taken as FAILURE (not delivered). */
    public static int parse(String name) {
        if ("SUCCESS".equals(name)) {
            return SUCCESS;
        }
        if ("SENDING".equals(name)) {
            return SENDING;
        }
        return FAILURE;
    }
}
