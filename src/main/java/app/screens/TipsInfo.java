package app.screens;

/** What the tips screen shows: the tip amount the session reports. */
public final class TipsInfo {
    public final double amount;

    public TipsInfo(double amount) {
        this.amount = amount;
    }
}
