package app.cache;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;

/** Companies by id with a lookup index; updates gets the values after each change. */
public final class CompanyCache {
    public final HashMap entries = new HashMap();
    public final HashMap index = new HashMap();
    public final BehaviorSubject updates = BehaviorSubject.create();
}
