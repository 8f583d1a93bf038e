/*
 * A ByteTransform that also exposes the standard UTF-8 charset as a public constant.
 */
package app.crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Utf8ByteTransform implements ByteTransform {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    @Override
    public final byte[] transform(byte[] data) {
        throw null;
    }
}
