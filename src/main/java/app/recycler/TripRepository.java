package app.recycler;

/** The passenger's trips kept on the device, with the local store of the stops they used. */
public class TripRepository {
    /** The local store of used stops, looked up by place id. */
    public Object stopStore;
    /** Subscriptions that end with the repository. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
}
