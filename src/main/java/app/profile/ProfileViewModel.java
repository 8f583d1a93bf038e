/*
 * Holds the three view fields the profile screen binds: back, header and action buttons.
 */
package app.profile;

import app.presentation.ViewField;

/** The profile screen's view model. */
public final class ProfileViewModel {
    public final ViewField backButton = new ViewField();
    public final ViewField headerButton = new ViewField();
    public final ViewField actionButton = new ViewField();
}
