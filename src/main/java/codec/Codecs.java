package codec;

import android.util.Base64;

import cipherstrategy.StrategyNames;

/** Reads back the fields of a saved server url (see app.connection2.UrlCodec). */
public final class Codecs {
    private Codecs() {
    }

    /** Pin hashes saved as Base64 strings joined by commas; null when there are none. */
    public static byte[][] decodeHashes(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] parts = text.split(",");
        byte[][] hashes = new byte[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            hashes[i] = Base64.decode(parts[i].trim(), Base64.NO_WRAP);
        }
        return hashes;
    }

    /** The TLS strategy name as saved, trimmed; null when none was saved. */
    public static String parseTlsStrategy(String text) {
        if (text == null || text.trim().isEmpty() || "null".equals(text.trim())) {
            return null;
        }
        return text.trim();
    }

    /** The cipher strategy id of a saved name (see StrategyNames); 0 when none was saved. */
    public static int parseCipherStrategy(String text) {
        if (text == null || text.isEmpty() || "null".equals(text)) {
            return 0;
        }
        switch (text) {
            case "ONLY":
                return StrategyNames.ONLY;
            case "PREFER":
                return StrategyNames.PREFER;
            default:
                throw new IllegalArgumentException("Unknown cipher strategy " + text);
        }
    }
}
