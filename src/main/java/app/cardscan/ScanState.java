/*
 * Abstract scan state that carries one boolean flag, passed to ScanStateBase.
 */
package app.cardscan;

import scanning.ScanStateBase;

public abstract class ScanState extends ScanStateBase {
    public ScanState(boolean value) {
        super(value);
    }
}
