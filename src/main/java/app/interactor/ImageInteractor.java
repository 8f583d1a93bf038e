package app.interactor;

import io.reactivex.rxjava3.core.Observable;

import app.model.Option;

/** The documents an onboarding step asks images for (app.model.Option, by key). */
public interface ImageInteractor {
    /** The documents asked for now and on each change, as a List of Option. */
    Observable items();

    /** The document with the given key, or null when none is asked for. */
    Option findItem(String code);
}
