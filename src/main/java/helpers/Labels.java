package helpers;

import cards.Localization;

/** Labels of services. */
public final class Labels {
    private Labels() {
    }

    /** The localized title of the service code; the code itself when it has none. */
    public static String titleFor(String serviceCode, Localization localization) {
        String title = localization.serviceTitle(serviceCode);
        return title != null ? title : serviceCode;
    }
}
