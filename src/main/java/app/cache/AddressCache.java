package app.cache;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;

/** Addresses by id; changes gets the values after each change. */
public final class AddressCache {
    public final HashMap entries = new HashMap();
    public final BehaviorSubject changes = BehaviorSubject.create();
}
