package util;

import apimodel.RequestParams;

import java.util.LinkedHashMap;
import java.util.Map;

/** Conversions of request values into what is sent. */
public final class Converters {
    private Converters() {
    }

    /** The params' set values as a payload map; null values are left out. */
    public static Map<String, Object> toPayload(RequestParams params) {
        Map<String, Object> payload = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.values.entrySet()) {
            if (entry.getValue() != null) {
                payload.put(entry.getKey(), entry.getValue());
            }
        }
        return payload;
    }
}
