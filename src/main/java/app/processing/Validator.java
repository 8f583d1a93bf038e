package app.processing;

import app.work.RunToken;

/** Runs work items; stop ends the run of token for the given reason code. */
public interface Validator {
    boolean stop(RunToken token, int reason);
}
