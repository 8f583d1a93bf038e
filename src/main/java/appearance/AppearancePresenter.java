package appearance;

import screens.LocalizedScreen;
import screens.ModeLabels;

/** The appearance (light/dark) settings screen; its rows take their labels from labels. */
public final class AppearancePresenter implements LocalizedScreen {
    public final ModeLabels modeLabels;

    public AppearancePresenter(ModeLabels modeLabels) {
        this.modeLabels = modeLabels;
    }

    @Override
    public ModeLabels labels() {
        return modeLabels;
    }
}
