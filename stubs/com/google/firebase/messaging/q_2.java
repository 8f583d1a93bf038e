// Stands for a small Firebase Messaging class that the shrinker merged with app holders: four
// untyped slots a-d, each user casting them to what it stored (the url store's header index keeps
// its two maps in a and b and the restored url in d; components read slot d through d()).
package com.google.firebase.messaging;

public final class q_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public q_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Slot d as the type the caller stored there (screen dependencies, a dialog manager...). */
    @SuppressWarnings("unchecked")
    public <T> T d() {
        return (T) d;
    }

    /** Tells slot c, when it is an observer, that the entries filed under key changed. */
    @SuppressWarnings("unchecked")
    public void n(Object key) {
        if (c instanceof io.reactivex.rxjava3.core.Observer) {
            ((io.reactivex.rxjava3.core.Observer<Object>) c).onNext(key);
        }
    }
}
