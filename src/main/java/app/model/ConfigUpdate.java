package app.model;

/** The server's answer to a configuration request: the configuration data it carries. */
public final class ConfigUpdate {
    public Object data;
}
