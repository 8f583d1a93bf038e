package data;

import api.ApiResponse;
import api.FetchRequest;
import api.RemoveRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/** Stored entities, with their remote side. */
public interface Repository {
    Remote getRemote();

    /** The remote side of a repository. */
    interface Remote {
        Api getApi();
    }

    /** The server API of a repository. */
    interface Api {
        Single<ApiResponse> fetch(FetchRequest request);

        Completable remove(RemoveRequest request);
    }
}
