package link;

import java.util.Map;

/** An app link that matched the app's base URL: the path after the base and the query parameters. */
public final class DeepLink {
    public final String path;
    public final Map<String, String> params;

    public DeepLink(String path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public String toString() {
        return "DeepLink{path=" + path + ", params=" + params + "}";
    }
}
