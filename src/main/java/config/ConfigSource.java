package config;

/** Reads a configuration value by key (for example the app's manifest meta-data); null when not set. */
public interface ConfigSource {
    String get(String key);
}
