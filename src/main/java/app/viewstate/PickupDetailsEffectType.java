package app.viewstate;

/** The one-off effects the pickup details screen shows: prefilling the form (payload: PickupDetails). */
public enum PickupDetailsEffectType {
    SET_DEFAULT_DETAILS,
}
