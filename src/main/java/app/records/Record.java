package app.records;

/**
 * One entry of the server url config: a url template and how its real urls are found. Subclasses
 * name the way (taken as is, looked up by host, resolved through DNS, reached by a host header).
 */
public abstract class Record {
    /** Host header the config asks for, or null to send the url's own host. */
    public final String hostHeader;

    protected Record(String hostHeader) {
        this.hostHeader = hostHeader;
    }
}
