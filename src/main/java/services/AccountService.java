package services;

import io.reactivex.rxjava3.core.Single;

import payment.AccountResponse;

/** Looks up payment accounts: M-Pesa accounts through their own api, others through the default one. */
public class AccountService {
    public final Api mpesaApi;
    public final Api defaultApi;

    public AccountService(Api mpesaApi, Api defaultApi) {
        this.mpesaApi = mpesaApi;
        this.defaultApi = defaultApi;
    }

    /** An account api. */
    public interface Api {
        Single<AccountResponse> fetchAccount(String accountId);
    }
}
