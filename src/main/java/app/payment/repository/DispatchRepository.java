package app.payment.repository;

/**
 * What the payment dispatcher reads orders with: the client's dispatch source, the profile store,
 * the fetch helper and the API holder, as the payment graph hands them over.
 */
public final class DispatchRepository {
    public final Object dispatchSource;
    public final Object profileStore;
    public final Object fetchHelper;
    public final app.flow.ApiHolder apiHolder;

    public DispatchRepository(Object dispatchSource, Object profileStore, Object fetchHelper, app.flow.ApiHolder apiHolder) {
        this.dispatchSource = dispatchSource;
        this.profileStore = profileStore;
        this.fetchHelper = fetchHelper;
        this.apiHolder = apiHolder;
    }
}
