package app.config;

/** Gives the app's current configuration. */
public interface ConfigProvider {
    Object config();
}
