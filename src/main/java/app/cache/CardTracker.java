package app.cache;

import app.model.Card;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.HashMap;

/** Cards with work still pending, each with its pending value; removedSubject announces cards dropped. */
public final class CardTracker {
    public final HashMap<Card, Object> pending = new HashMap<>();
    public final Subject<Card> removedSubject = PublishSubject.create();
}
