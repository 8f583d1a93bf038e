package app.recycler;

/** The passenger's trips kept on the device, with the local store of the stops they used. */
public class TripRepository {
    /** The local store of used stops, looked up by place id. */
    public Object stopStore;
    /** The local store of places the address search lists after the server's (a data.ItemStore). */
    public final data.ItemStore places = new data.ItemStore(null);
    /** The places service the places listed from it are looked up at when picked (an app.location.PlacesProvider). */
    public app.location.PlacesProvider placesProvider;
    /** Subscriptions that end with the repository. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
}
