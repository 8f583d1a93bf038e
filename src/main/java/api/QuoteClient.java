package api;

import io.reactivex.rxjava3.core.Single;

import model.QuoteRequest;

/** The API client asking the server for an order's price quote. */
public final class QuoteClient {
    public final Service service;

    public QuoteClient(Service service) {
        this.service = service;
    }

    /** The quote endpoint. */
    public interface Service {
        Single<ApiResponse> requestQuote(QuoteRequest request);
    }
}
