package apimodel;

import java.util.LinkedHashMap;
import java.util.Map;

/** The named values of a request, in the order they were set. */
public final class RequestParams {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public RequestParams put(String name, Object value) {
        values.put(name, value);
        return this;
    }
}
