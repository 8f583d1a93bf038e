package schedule;

import java.util.LinkedList;

/** The order a pickup time is checked for, with the time windows of its tariffs. */
public final class TariffContext {
    public final Object orderStream;
    public final LinkedList tariffs;

    public TariffContext(Object orderStream, LinkedList tariffs) {
        this.orderStream = orderStream;
        this.tariffs = tariffs;
    }
}
