package mappers;

import api.ApiResponse;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

/**
 * Maps API answers; kind 4 passes a 2xx answer on and fails with IOException on any other; kind 8
 * does the same but passes on the answer's body.
 */
public final class ResponseMapper implements Function<Object, Object> {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    /** The same as apply. */
    public Object map(Object value) throws IOException {
        return apply(value);
    }

    @Override
    public Object apply(Object value) throws IOException {
        if (kind != 4 && kind != 8) {
            throw new IllegalStateException("Unknown ResponseMapper kind " + kind);
        }
        ApiResponse response = (ApiResponse) value;
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code);
        }
        // Kind 8 passes on only the answer's body.
        return kind == 8 ? response.body : response;
    }
}
