package app.callback;

/**
 * Which view a launch screen is shown with, by kind: 22 the demo message, 26 the progress
 * message, 28 the company and exit choice.
 */
public final class ConfigFactory {
    public static final int DEMO_MESSAGE = 22;
    public static final int PROGRESS_MESSAGE = 26;
    public static final int COMPANY_CHOICE = 28;

    public final int kind;

    public ConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "ConfigFactory(" + kind + ")";
    }
}
