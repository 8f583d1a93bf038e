package schedule;

/** Checks a pickup time against the tariffs of an order. */
public final class TimeChecker {
    public final TariffContext context;

    public TimeChecker(TariffContext context) {
        this.context = context;
    }

    /** True when no tariff has hours, or some tariff's hours contain time. */
    public boolean isAvailable(Long time) {
        if (context.tariffs.isEmpty()) {
            return true;
        }
        for (Object tariff : context.tariffs) {
            if (((TimeWindow) tariff).contains(time)) {
                return true;
            }
        }
        return false;
    }
}
