package units;

/** The units distances are shown in. */
public enum MeasurementSystem {
    METRIC,
    IMPERIAL
}
