package app.collect;

import app.bytes.ByteCodec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Builds the byte encoding of a map: its tag, then each entry's key and value text in the order
 * they were put, each framed by ByteCodec 12. A Function put as a value stands for its result on
 * the key.
 */
public final class MapBuilder {
    public final int tag;
    private final Map<Object, Object> entries = new LinkedHashMap<>();

    public MapBuilder(int tag) {
        this.tag = tag;
    }

    public MapBuilder put(Object key, Object value) {
        entries.put(key, value instanceof Function ? ((Function) value).apply(key) : value);
        return this;
    }

    /** Puts every entry of the map; a null map puts nothing. */
    public MapBuilder putAll(Map map) {
        if (map != null) {
            for (Object entry : map.entrySet()) {
                put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
        }
        return this;
    }

    public byte[] build() {
        ByteCodec framing = new ByteCodec(12);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            out.writeBytes(framing.apply(String.valueOf(entry.getKey()).getBytes(StandardCharsets.UTF_8)));
            out.writeBytes(framing.apply(String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8)));
        }
        return out.toByteArray();
    }
}
