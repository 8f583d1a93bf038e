package app.mvp;

import java.util.Map;

/** What a screen's views are built in: the localized texts by key. */
public interface ViewContext {
    Map<String, String> texts();
}
