package accounts;

import io.reactivex.rxjava3.core.Observable;

/** The passenger's account. */
public interface AccountService {
    /** The account, then each change of it. */
    Observable observeAccount();
}
