package app.navigation;

import java.util.Map;

/** Where a deep link or notification asks the app to go: its parameters by key (NAVIGATION_INFO_TYPE, ...). */
public final class NavigationInfo {
    public final Map params;

    public NavigationInfo(Map params) {
        this.params = params;
    }
}
