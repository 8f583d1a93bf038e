package app.signup;

import android.app.Application;

import app.support.Links;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * The launch dialog's store actions, made when subscribed. Kind 0 (the server sent the user to
 * another app) opens the store page of that app, which the session names by the error's
 * appVersion (this app's page when it names none). Kind 1 (the update button) gives the navigator
 * whose app update screen UpdateDialogConsumer kind 1 opens.
 */
public final class UpdateDialogSupplier implements Supplier {
    public final UpdateDialogPresenter presenter;
    public final int kind;

    public UpdateDialogSupplier(UpdateDialogPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Application application = presenter.services.application;
        if (kind == 0) {
            String other = presenter.services.session.appVersion;
            String packageName = other != null && !other.isEmpty() ? other : application.getPackageName();
            return Completable.fromAction(() -> Links.openUrl(application, "market://details?id=" + packageName));
        }
        return Single.just(presenter.actions);
    }
}
