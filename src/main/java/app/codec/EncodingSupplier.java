package app.codec;

import app.bytes.ByteCodec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * Computes the byte encoding of a key, by kind. Kind 0 encodes a ListIntKey: its kind and flag,
 * then each item's text, each part framed by ByteCodec 12 (a null item as an empty part).
 */
public final class EncodingSupplier implements Supplier<byte[]> {
    public final Object key;
    public final int kind;

    public EncodingSupplier(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public byte[] get() {
        switch (kind) {
            case 0: {
                ListIntKey listIntKey = (ListIntKey) key;
                ByteCodec framing = new ByteCodec(12);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.writeBytes(framing.apply(Integer.toString(listIntKey.kind).getBytes(StandardCharsets.UTF_8)));
                out.write(listIntKey.flag ? 1 : 0);
                if (listIntKey.items != null) {
                    for (Object item : listIntKey.items) {
                        byte[] text = item == null ? new byte[0] : item.toString().getBytes(StandardCharsets.UTF_8);
                        out.writeBytes(framing.apply(text));
                    }
                }
                return out.toByteArray();
            }
            default:
                throw new IllegalStateException("Unknown EncodingSupplier kind " + kind);
        }
    }
}
