package app.actions;

/** What a policy-screen event reports. */
public enum PolicyAction {
    LOCATION_POLICY_ACCEPTED
}
