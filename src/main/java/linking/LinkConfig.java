package linking;

/** The app's link settings: the base URL its deep links start with (null until set). */
public final class LinkConfig {
    private static final LinkConfig INSTANCE = new LinkConfig();

    public volatile String baseUrl;

    public static LinkConfig getInstance() {
        return INSTANCE;
    }
}
