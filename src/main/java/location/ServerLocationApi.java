package location;

import app.messages.SearchAddressRequest;
import app.messages.SearchAddressResponse;
import app.model.Address3;
import app.model.GeoPoint;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import places.AddressPoint;

/** The server's place lookup over the signed-in link: a SearchAddressRequest, answered by a SearchAddressResponse. */
public final class ServerLocationApi implements LocationApi {
    public final api.ApiClient client;

    public ServerLocationApi(api.ApiClient client) {
        this.client = client;
    }

    /**
     * The places found, each a place to resolve by its id when picked (places.AddressPoint), none where the server answers with
     * no message; with the link down, once it is back.
     */
    @Override
    public Single query(int kind, String text) {
        SearchAddressRequest request = new SearchAddressRequest();
        request.kind = kind;
        request.text = text;
        return client.request(request).map(answer -> {
            SearchAddressResponse found = (SearchAddressResponse) answer;
            List<AddressPoint> places = new ArrayList<>();
            for (int i = 0; i < found.placeIds.size(); i++) {
                places.add(new AddressPoint(found.placeIds.get(i), found.titles.get(i)));
            }
            return places;
        }).onErrorResumeNext(error -> error instanceof NoSuchElementException ? Single.just(List.of()) : Single.error(error))
                .retryWhen(app.startup.App.instance::whenLinkBack); // the link dropped: the search is asked again once it is back
    }

    /**
     * The address of the place with that id (its point and title); fails when the server knows none; with the link down,
     * once it is back. The answer comes on the main thread, where the route's stop it completes is put in place.
     */
    @Override
    public Single resolvePlace(String placeId) {
        SearchAddressRequest request = new SearchAddressRequest();
        request.placeId = placeId;
        return client.request(request).map(answer -> {
            SearchAddressResponse found = (SearchAddressResponse) answer;
            if (found.points.isEmpty()) {
                throw new NoSuchElementException("No place " + placeId);
            }
            Address3 address = new Address3(new GeoPoint(found.points.get(0).lat, found.points.get(0).lng));
            address.title = found.titles.get(0);
            return address;
        }).retryWhen(app.startup.App.instance::whenLinkBack).observeOn(app.rx.MainSchedulers.mainThread);
    }
}
