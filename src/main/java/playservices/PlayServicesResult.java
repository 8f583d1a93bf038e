package playservices;

/** The result of a Play services availability check: its ConnectionResult code (0 = success). */
public final class PlayServicesResult {
    public final int code;

    public PlayServicesResult(int code) {
        this.code = code;
    }
}
