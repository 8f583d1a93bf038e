package screens;

import io.reactivex.rxjava3.core.Maybe;

/** Looks up contacts. */
public interface ContactRepository {
    /** The contact with this phone number, if any. */
    Maybe<Object> resolve(String number);
}
