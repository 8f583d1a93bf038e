package app.analytics;

/** How an SOS call was placed; reported under the analytics parameter "sos_call_way". */
public final class SosCallWay {
    public final String way;

    public SosCallWay(String way) {
        this.way = way;
    }

    @Override
    public String toString() {
        return way;
    }
}
