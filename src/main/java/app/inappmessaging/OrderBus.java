package app.inappmessaging;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Set;

/** The bus shared by the inputs and streams of one order draft. */
public final class OrderBus {
    /** Starts (and restarts) the order result stream; OrderStream seeds it once. */
    public final BehaviorSubject<Object> trigger = BehaviorSubject.create();
    /** The order's created results, set by OrderStream.start. */
    public Observable result;
    /** Keys of the inputs currently invalid. */
    public Set keys = Collections.emptySet();
}
