package app.tariff;

/** The time (ms) and distance (m) a taximeter bills, split into base and extra parts, for a tariff version. */
public final class TaximeterReading {
    public final float taximeterVersion;
    public final long extraTime;
    public final long time;
    public final double distance;
    public final double extraDistance;

    public TaximeterReading(float taximeterVersion, long extraTime, long time, double distance) {
        this.taximeterVersion = taximeterVersion;
        this.extraTime = extraTime;
        this.time = time;
        this.distance = distance;
        this.extraDistance = 0.0;
    }

    @Override
    public String toString() {
        return "TaximeterReading{version=" + taximeterVersion + ", time=" + time + ", extraTime=" + extraTime
                + ", distance=" + distance + ", extraDistance=" + extraDistance + "}";
    }
}
