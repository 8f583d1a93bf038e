/*
 * Action run in RemoteSearchSource's do-finally steps that emits false on its progress subject.
 * Mode 0 and any other mode behave the same.
 */
package app.search;

import io.reactivex.rxjava3.functions.Action;

public final class FinishRemoteSearchAction implements Action {

    public final int mode;
    public final RemoteSearchSource source;

    public FinishRemoteSearchAction(RemoteSearchSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                source.progressSubject.onNext(false);
                return;
            default:
                source.progressSubject.onNext(false);
                return;
        }
    }
}
