package app.bus;

import io.reactivex.rxjava3.core.Observer;

/** Listens to an order bus: gets the order's created results. */
public interface BusListener extends Observer<Object> {
}
