package timing;

/** Times that bound a window of stored measurement data, in milliseconds. */
public interface TimeWindow {
    long rangeStart();

    Long currentTimestamp();

    long now();

    long oneHourFromNow();
}
