package mappers;

import api.ApiResponse;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

/** Maps API answers; kind 4 passes a 2xx answer on and fails with IOException on any other. */
public final class ResponseMapper implements Function<Object, Object> {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws IOException {
        if (kind != 4) {
            throw new IllegalStateException("Unknown ResponseMapper kind " + kind);
        }
        ApiResponse response = (ApiResponse) value;
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code);
        }
        return response;
    }
}
