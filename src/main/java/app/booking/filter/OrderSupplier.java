/*
 * Produces a value for an OrderStream on each get, with kind choosing which one. The result is
 * untyped, so callers must cast it.
 */
package app.booking.filter;

import app.booking.SwitchingCallback;

import app.registry.KeyRegistry;

import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import io.reactivex.rxjava3.observables.ConnectableObservable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashSet;
import java.util.function.Supplier;

// Supplies either the shared, ref-counted location observable or a snapshot of the registered keys.
public final class OrderSupplier implements Supplier {
	public final int kind;
	public final OrderStream owner;

	public OrderSupplier(final OrderStream owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get() {
		// Any kind other than 0 takes the default branch.
		switch (kind) {
			case 0: {
				var locationStream = owner.locationStream;
				var src = locationStream.source;
				// Each new subject value disposes the inner stream of the previous one.
				var mapped = ((BehaviorSubject) src)
						.switchMap(new SwitchingCallback(0,
								locationStream,
								owner));

				// All subscribers share one upstream subscription, which connects on the first and
				// disconnects when the last one disposes.
				ConnectableObservable refCounted = mapped.publish();
				return new ObservableRefCount(refCounted);
			}
			default: {
				var keys = ((KeyRegistry) owner.clock.delegate)
						.table.entries.keySet();
				// The copy is a snapshot that later registry changes do not alter.
				return new HashSet(keys);
			}
		}
	}
}
