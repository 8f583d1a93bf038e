package app.config;

/** A repository's answer for one payment card: the card method's settings (payment.AppSettings). */
public final class DataWrapper {
    public final Object data;

    public DataWrapper(Object data) {
        this.data = data;
    }
}
