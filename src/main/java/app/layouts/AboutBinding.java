package app.layouts;

import app.presentation.ViewField;

/** The about screen's view model: its toolbar, the referral rules text and the referral status row. */
public final class AboutBinding {
    public final ViewField toolbar = new ViewField();
    public final ViewField referralRules = new ViewField();
    public final ViewField referralStatus = new ViewField();
}
