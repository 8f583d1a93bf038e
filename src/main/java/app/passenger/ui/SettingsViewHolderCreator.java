package app.passenger.ui;

/** Creates the view holders of the customer settings rows; one instance serves every list. */
public final class SettingsViewHolderCreator {
    public static final SettingsViewHolderCreator instance = new SettingsViewHolderCreator();

    private SettingsViewHolderCreator() {
    }
}
