package ordersubmit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import submitrecords.SubmitRecord;

/** Submits orders and keeps the record of each one submitted. */
public final class OrderSubmitter {
    public final List<SubmitRecord> repository = new CopyOnWriteArrayList<>();
}
