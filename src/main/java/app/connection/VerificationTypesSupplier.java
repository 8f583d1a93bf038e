/*
 * Supplies a Completable for kind 0, built by mapping each stored verification type through
 * RxMapper and completing once all of them complete; any other kind yields an exception naming the
 * list.
 */
package app.connection;

import app.rx.RxMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class VerificationTypesSupplier implements Supplier {
    // Selects which supplier body this instance runs.
    public final int kind;

    public final List types;

    public VerificationTypesSupplier(ArrayList list, int kind) {
        this.kind = kind;
        this.types = list;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Observable.fromIterable(this.types).flatMapCompletable(new RxMapper(17));
            default:
                // The exception is returned, not thrown, so the caller must throw or emit it.
                return new IllegalStateException("Wrong phoneVerificationTypes value. ".concat(String.valueOf(this.types)));
        }
    }
}
