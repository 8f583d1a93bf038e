package app.profile;

/** Keeps the configuration data of the server's last configuration answer; null before the first. */
public final class ConfigHolder {
    public Object data;
}
