package app.topup;

import app.diagnostics.DiagnosticsInfo;

import javax.inject.Provider;

/**
 * The part of the graph the top-up details screen reads what it starts with from: the session's
 * part, whose app part provides the card picked for the top-up (null until one is picked).
 */
public final class TopUpComponent {
    /** The one graph the top-up screens share. */
    public static final TopUpComponent shared = new TopUpComponent();

    public final SessionComponent sessionComponent = new SessionComponent();

    public static final class SessionComponent {
        public final AppPart appComponent = new AppPart();
    }

    public static final class AppPart {
        /** The card picked for the top-up, or null. */
        public volatile Object pickedCard;
        /** Gives a DiagnosticsInfo with the card picked at the time of the call. */
        public final Provider<DiagnosticsInfo> diagnosticsInfoProvider = () -> new DiagnosticsInfo(pickedCard);
    }
}
