package app.radaritems;

/** An item on the radar under its key, with the status the server last reported for it. */
public final class RadarItem {
    public final Object key;
    public int status;

    public RadarItem(Object key, int status) {
        this.key = key;
        this.status = status;
    }
}
