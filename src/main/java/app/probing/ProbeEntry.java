package app.probing;

import app.records.Record;

/** One turn of url discovery for a record; the store hands entries out in rotation. */
public interface ProbeEntry {
    Record getRecord();

    /** Starts finding urls for the record; false when there is nothing to do now. */
    boolean probe();
}
