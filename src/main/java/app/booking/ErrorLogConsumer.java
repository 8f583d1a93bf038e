/*
 * Logs a throwable from a stream at a level chosen by the kind given at construction. The
 * one-argument constructor also picks the logger from the kind: 1 uses CachedRepository's, 13 uses
 * ZoneRepository's and every other kind uses CompanyListSource's. The two-argument constructor
 * takes any logger.
 */
package app.booking;

import app.flow.CachedRepository;
import app.logging.EventTracker;
import app.severity.Level;
import app.zones.ZoneRepository;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {

    public final int errorKind;
    public final EventTracker logger;

    public ErrorLogConsumer(int kind) {
        this.errorKind = kind;
        EventTracker log;
        switch (kind) {
            case 1: 
                log = CachedRepository.LOG;
                break; 

            case 13: 
                log = ZoneRepository.LOG;
                break; 

            default: 
                log = CompanyListSource.LOG;
                break;
        }

        this.logger = log;
    }

    public ErrorLogConsumer(EventTracker logger, int kind) {
        this.errorKind = kind;
        this.logger = logger;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Level level = Level.INFO;
        // Most kinds log as errors. Kinds 3, 5, 7, 21, 25 and 28 log as warnings, and kinds 12,
        // 23, 24 and 26 log at INFO with no message; any unlisted kind also logs as an error. Kind
        // 0, as CompanyListSource.loadFor uses it, logs through CompanyListSource.LOG as an error.
        switch (this.errorKind) {
            case 2: 
            case 4: 
            case 6: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
            case 13: 
            case 14: 
            case 15: 
            case 16: 
            case 17: 
            case 18: 
            case 19: 
            case 20: 
            case 22: 
            case 27: 
                this.logger.logError(th);
                return;

            case 0:
            case 1:
                this.logger.logError(th);
                return;

            case 3: 
            case 5: 
            case 7: 
            case 21: 
            case 25: 
            case 28: 
                this.logger.logWarning(th);
                return;

            case 12:
            case 23:
            case 24:
            case 26:
                this.logger.log(level, th, null);
                return;

            default:
                this.logger.logError(th);
                return;
        }
    }
}
