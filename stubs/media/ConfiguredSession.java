// Stand-in for CameraX's configured capture session (CameraX is not on the class path).
package media;

/** A session set up for one output format; kind 1 is a repeating preview session. */
public final class ConfiguredSession implements Session {
    public final FormatConfig config;
    public final int kind;

    public ConfiguredSession(FormatConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
