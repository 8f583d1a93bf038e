package app.startup;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.dispatch.SwitchSupplier;
import app.signup.RequestScreen;
import app.update.UpdateChecker;

import io.reactivex.rxjava3.core.Single;

import presenter.BaseController;

import results.RxResultProcessingActivity;

import v4.UpdateInfo;
import v4.UpdateManager;

/**
 * The launch screen that runs an app update from the launcher: Play's immediate update flow when Play offers an update
 * (UpdateChecker's update-manager constructor and apply), else the app's store page.
 * It ends with the update's result; its controller comes from the launch component (SwitchSupplier 20).
 */
public class UpdateStep extends RequestScreen<Object> {
    /** Where the screen's controller comes from; set by whoever opens the screen. */
    public LaunchComponent component;
    /** The screen's controller, attached to it as the update runs. */
    public BaseController controller;

    public UpdateStep(Object context) {
        super(context);
    }

    /**
     * Runs the update Play reports (info, from updates) from the activity: Play's immediate update flow for an available one, else
     * the store page.
     */
    public Single<Object> run(RxResultProcessingActivity activity, UpdateManager updates, UpdateInfo info) {
        controller = (BaseController) new SwitchSupplier(this, 20).get();
        if (info.updateAvailability != 2) {
            openStorePage(activity.getApplication());
        }
        // no update: UpdateResult.NONE at once
        return ((Single<Object>) new UpdateChecker(updates, activity, true).apply(info)).doOnSuccess(this::finish);
    }

    /** The app's store page: in the store app, or without one in the browser. */
    private void openStorePage(Application application) {
        String packageName = application.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(application.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        try {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            logger.error(e);
        }
    }
}
