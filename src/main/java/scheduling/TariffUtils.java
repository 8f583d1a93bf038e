package scheduling;

import java.util.Collection;
import java.util.LinkedList;

import app.booking.filter.OrderStream;
import schedule.TimeWindow;
import values.ValueExtractor;

/** Helpers for checking pickup times against tariffs. */
public final class TariffUtils {
    private TariffUtils() {
    }

    /** Whether a pickup time is set (a positive time); null or 0 mean "now". */
    public static boolean hasValue(Long time) {
        return time != null && time > 0L;
    }

    /** The hours (schedule.TimeWindow) of the tariffs among the order's chosen options. */
    public static LinkedList collectTariffs(OrderStream orderStream) {
        LinkedList tariffs = new LinkedList();
        Object options = ValueExtractor.valueOf(orderStream.options);
        if (options instanceof Collection) {
            for (Object option : (Collection) options) {
                if (option instanceof TimeWindow) {
                    tariffs.add(option);
                }
            }
        }
        return tariffs;
    }
}
