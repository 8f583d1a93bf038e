package model;

/** The unit distances are shown in. */
public enum Measure {
    KILOMETERS,
    MILES
}
