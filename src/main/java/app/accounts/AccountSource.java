package app.accounts;

import io.reactivex.rxjava3.core.Observable;

/** The passenger's corporate accounts. */
public interface AccountSource {
    /** The accounts, then each change of them. */
    Observable observe();
}
