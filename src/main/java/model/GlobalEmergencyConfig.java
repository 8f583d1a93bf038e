package model;

/** The emergency number of the region the app runs in, or null when the settings give none. */
public final class GlobalEmergencyConfig {
    public final String emergencyNumber;

    public GlobalEmergencyConfig(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
    }
}
