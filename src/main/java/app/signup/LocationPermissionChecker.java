/*
 * Works out which location requirements are unmet (app permission, location service, or an enabled
 * GPS provider) and keeps the onboarding presenter's dialogs in step with that set.
 * checkLocationState builds the set and returns early when it matches the last shown set while the
 * features dialog is still pending. Otherwise it closes a pending features dialog when nothing is
 * required or the dialog is about to be replaced, then shows either the permission info dialog or
 * the features dialog. lastRequiredPermissions and permissionRequested carry state between calls,
 * and the checker writes the dialog params and info callback into the presenter.
 */
package app.signup;

import android.content.Context;
import android.location.LocationManager;

import app.util.CollectionUtils;
import app.core.ApplicationComponent;
import app.diagnostics.PermissionType;
import screen.ButtonLabel;
import buttons.ButtonStyle;
import view.DialogHandle;
import app.util.Strings;
import app.gps.LocationState;
import app.location.LocationCallback;
import app.location.LocationRequirement;
import app.locationdialog.LocationDialogParams;
import app.places.PermissionHelper;
import app.scope.AppScope;
import app.screens.EventFactory;
import app.widgets.LocationDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class LocationPermissionChecker {
    public final ApplicationComponent config;

    /**
     * Set most recently accepted by the dialog manager for the features dialog; it stays null
     * until the first successful show and is compared with each new set.
     */
    public Set lastRequiredPermissions;
    public final OnboardingPresenter parent;

    /**
     * Once true, the info dialog is no longer offered, and a lone permission requirement with
     * request status 1 keeps the features dialog from showing.
     */
    public boolean permissionRequested;
    public final PermissionHelper permissionState;

    public final OnboardingPresenter presenter;

    /**
     * Final and set to true in the constructor; it gates the permission info dialog.
     */
    public final boolean enabled;

    public LocationPermissionChecker(OnboardingPresenter onboardingPresenter, OnboardingPresenter onboardingPresenter2, ApplicationComponent config) {
        this.parent = onboardingPresenter;
        this.presenter = onboardingPresenter2;
        this.config = config;
        this.permissionState = config.getPermissionHelper();
        this.enabled = true;
    }

    public final void checkLocationState() {
        LocationState locationState = this.config.getLocationState();
        // Null means nothing is required. Each branch below creates the set only when it adds to
        // it, so an all-clear state stays null rather than empty.
        Set permissions = null;
        if (!this.permissionState.hasLocationPermission()) {
            permissions = new HashSet();
            permissions.add(LocationRequirement.LOCATION_PERMISSION);
        }
        if (locationState != null && !locationState.isAvailable()) {
            permissions = (Set) CollectionUtils.getOrCreate(permissions, new EventFactory(9));
            permissions.add(LocationRequirement.LOCATION_SERVICE);
        }
        // GPS is checked only when permission and service are both fine. A GPS provider that
        // exists (getProviders(false)) but is not enabled (getProviders(true)) adds
        // LOCATION_BY_GPS; for example, with permission granted, service on and GPS off, the set
        // is {LOCATION_BY_GPS}.
        if (permissions == null && locationState != null) {
            Context context = locationState.context;
            if (((LocationManager) context.getSystemService("location")).getProviders(false).contains("gps")
                    && !((LocationManager) context.getSystemService("location")).getProviders(true).contains("gps")) {
                permissions = new HashSet();
                permissions.add(LocationRequirement.LOCATION_BY_GPS);
            }
        }
        Set set = this.lastRequiredPermissions;
        // The same set as last time, with the features dialog still pending, means nothing
        // changed, so the dialog is left as it is; Set equality ignores order.
        if (set != null && set.equals(permissions)) {
            DialogRequest current = (DialogRequest) this.presenter.controller.dialogManager.pendingRequest;
            if ("turnOnLocationFeaturesDialog".equals(current != null ? current.requestName : null)) {
                return;
            }
        }
        // Closes a shown location dialog when nothing is required any more or when it is about to be replaced.
        boolean closeDialog = permissions == null;
        if (!closeDialog) {
            DialogRequest current = (DialogRequest) this.presenter.controller.dialogManager.pendingRequest;
            closeDialog = "turnOnLocationFeaturesDialog".equals(current != null ? current.requestName : null);
        }
        // Dismisses the dialog's view if there is one and clears the pending request, so the show
        // call below can queue a fresh request.
        if (closeDialog) {
            DialogManager dialogManager = this.presenter.controller.dialogManager;
            DialogRequest current = (DialogRequest) dialogManager.pendingRequest;
            if (current != null && current.requestName.equals("turnOnLocationFeaturesDialog")) {
                DialogHandle handle = (DialogHandle) ((DialogRequest) dialogManager.pendingRequest).dialog;
                if (handle != null) {
                    ((LocationDialog) handle).dismiss();
                }
                dialogManager.pendingRequest = null;
            }
        }
        if (permissions != null) {
            PermissionType permissionType = PermissionType.LOCATION;
            // The info dialog comes first, but only when the checker is enabled, the permission
            // has not been requested yet, it is among the requirements, and the helper's request
            // status for LOCATION is not 4. A reply to it runs infoDialogCallback through
            // onDialogResult.
            if (this.enabled && !this.permissionRequested && permissions.contains(LocationRequirement.LOCATION_PERMISSION) && this.permissionState.requestStatus(permissionType) != 4) {
                this.presenter.infoDialogCallback = new LocationCallback(this, 0);
                AppScope appScope = this.presenter.appScope;
                ButtonLabel buttonItem = new ButtonLabel(appScope.getTexts().getLocationInfoButton(), ButtonStyle.PRIMARY);
                ArrayList buttons = new ArrayList(1);
                buttons.add(buttonItem);
                String title = appScope.getTexts().getLocationInfoTitle();
                String message = Strings.concat(appScope.getTexts().getLocationInfoMessage(), "\n\n", appScope.getTexts().getLocationInfoHint());
                this.presenter.controller.dialogManager.show(new DialogRequest("locationPermissionInfoDialog", 1, title, message, buttons, null, null));
            } else if (permissions.size() != 1 || !permissions.contains(LocationRequirement.LOCATION_PERMISSION) || !this.permissionRequested || this.parent.component.getPermissionHelper().requestStatus(permissionType) != 1) {
                // Params are built once and reused while the set stays the same. A different set
                // builds new params.
                if (this.presenter.locationDialogParams == null || !permissions.equals(this.lastRequiredPermissions)) {
                    this.presenter.locationDialogParams = new LocationDialogParams(this.presenter.component, permissions, new LocationDialogSupplier(this.presenter), this.presenter.appScope.getTexts());
                    // The negative button of the features dialog runs this action (see
                    // OnboardingPresenter.onDialogResult).
                    this.presenter.locationDialogParams.onDismiss = this.presenter.onCompleteAction;
                }
                // The features dialog is skipped when the permission is the only requirement, it
                // was already requested and the status is 1. For example, {LOCATION_PERMISSION}
                // shows nothing, while {LOCATION_PERMISSION, LOCATION_SERVICE} shows it. The set
                // is remembered only when show returns true, so a refused show is retried with new
                // params on the next call.
                if (this.presenter.controller.dialogManager.show(new DialogRequest("turnOnLocationFeaturesDialog", 0, null, null, null, null, this.presenter.locationDialogParams))) {
                    this.lastRequiredPermissions = permissions;
                }
            }
        }
    }
}
