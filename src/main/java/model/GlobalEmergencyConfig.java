package model;

/** The emergency number of the region the app runs in, or null when the settings give none; the server's settings set it. */
public final class GlobalEmergencyConfig {
    public String emergencyNumber;

    public GlobalEmergencyConfig(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
    }
}
