package linking;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import link.DeepLink;

/** Reads app links: a URL is a deep link when it starts with the configured base URL. */
public final class LinkParser {
    private LinkParser() {
    }

    /** The deep link url stands for, or null when url or baseUrl is missing or url is not under baseUrl. */
    public static DeepLink parse(String url, String baseUrl) {
        if (url == null || baseUrl == null || baseUrl.isEmpty() || !url.startsWith(baseUrl)) {
            return null;
        }
        String rest = url.substring(baseUrl.length());
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            rest = rest.substring(0, hash);
        }
        Map<String, String> params = new LinkedHashMap<>();
        int question = rest.indexOf('?');
        String path = question >= 0 ? rest.substring(0, question) : rest;
        if (question >= 0) {
            for (String pair : rest.substring(question + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq >= 0 ? pair.substring(0, eq) : pair;
                String value = eq >= 0 ? pair.substring(eq + 1) : "";
                try {
                    params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    // a pair whose percent escapes cannot be decoded is skipped
                }
            }
        }
        return new DeepLink(path, params);
    }
}
