/*
 * Drives one onboarding step for document images: it watches the item list, lets the user obtain,
 * view, replace or clear a document's image, and queues the resulting upload requests. onBind
 * joins the interactor's items with a stored route value through ImageBinder and hands each result
 * back to this presenter, while handleEvent reacts to screen events by the DocumentEvent ordinal.
 * The fields documentCode and documentContent carry state between events: cases 1 and 2 set them,
 * and cases 5, 6 and 7 read them, so those later cases depend on an earlier selection. Uploads are
 * built as UploadRequest objects and tracked in the ApiClient's own subscriptions.
 */
package app.imagepicker;

import app.command.PresenterEvent;
import app.config.ActionSupplier;
import app.diagnostics.PermissionType;
import app.context.ScreenContext;
import app.event.DocumentContentContainer;
import app.event.DocumentEvent;
import app.event.OpenEvent;
import app.image.ImageUrl;
import app.interactor.ImageInteractor;
import app.logging.EventTracker;
import app.media.ImageStream;
import app.model.Option;
import app.presentation3.ControllerLauncher;
import app.presentation3.NavigationConsumer;
import app.repository.CityRoutes;
import app.router.ActivityRouter;
import app.route.RouteEvent;
import app.search.DispatchingConsumer;
import app.signup.BaseOnboardingPresenter;
import app.signup.ImageBinder;
import app.signup.ImageSource;
import app.signup.StepProgress;
import app.tasks.RequestAction;
import app.upload.UploadRequest;
import app.util.SdkUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.Collection;

/**
 * Onboarding presenter for document images. handleEvent switches on the ordinal of
 * DocumentEvent, so reordering that enum changes which branch runs.
 */
public abstract class ImagePresenter extends BaseOnboardingPresenter {
    /**
     * onStart, onBind and cases 6 to 9 use this without a null check, so it must be assigned
     * before any of them runs.
     */
    public ImagePicker panel;
    /**
     * Set by cases 1 and 2 and read by cases 6 and 7 to find the option that gets the new or
     * cleared image.
     */
    public String documentCode;
    /**
     * Set only by case 2 and parsed as an image address by case 5.
     */
    public String documentContent;
    public final ControllerLauncher controllerLauncher;

    /**
     * initialize is called last, so an implementation can already use controllerLauncher and
     * viewFactory.
     */
    public ImagePresenter(ScreenContext resourceHolder) {
        super(resourceHolder);
        this.controllerLauncher = new ControllerLauncher(this.requests, resourceHolder, this.host.activityRouter);
        this.viewFactory = new StepProgress(9);
        this.initialize();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Case 9 calls the same method with false.
        this.panel.refreshSubscriptions(true);
    }

    @Override
    public void onBind() {
        super.onBind();
        ImagePicker imagePicker = this.panel;
        Observable observable = ((ImageInteractor) imagePicker.root).items();
        CityRoutes routes = ((ApiClient) imagePicker.holder).routes;
        // combineLatest emits only after both the items and the stored value have emitted once,
        // then again whenever either changes.
        Disposable[] disposables = {Observable.combineLatest(observable, routes.store.observe(routes.key), new ImageBinder(imagePicker, 29))
                .subscribe(new DispatchingConsumer(this, 15))};
        // The disposable joins the presenter's subscriptions rather than being kept alone.
        this.subscriptions.addAll(disposables);
    }

    public void showDocuments(Collection collection) {
        sendEvent(PresenterEvent.SHOW_DOCUMENTS, collection);
    }

    @Override
    public void handleEvent(RouteEvent event) {
        // Both casts assume an OpenEvent whose type is a DocumentEvent; any other event throws
        // ClassCastException.
        OpenEvent openEvent = (OpenEvent) event;
        int ordinal = ((DocumentEvent) openEvent.type).ordinal();
        // Stays null unless case 6 reads the stream, and a null here stops the upload.
        String data = null;
        Object payload = openEvent.payload;
        switch (ordinal) {
            case 0:
                close();
                return;
            case 1:
                // Only the code changes; documentContent keeps whatever case 2 last stored.
                this.documentCode = ((DocumentContentContainer) payload).code;
                sendEvent(PresenterEvent.SHOW_OBTAIN_IMAGE_OPTIONS);
                return;
            case 2:
                DocumentContentContainer documentContentContainer = (DocumentContentContainer) payload;
                this.documentCode = documentContentContainer.code;
                this.documentContent = documentContentContainer.content;
                sendEvent(PresenterEvent.SHOW_EDIT_IMAGE_OPTIONS, true);
                return;
            case 3:
                ImageSource imageSource = (ImageSource) payload;
                // ImageSource ordinal 0 asks for CAMERA and any other ordinal asks for GALLERY, so
                // ordinal 1 gives GALLERY.
                PermissionType permissionType = imageSource.ordinal() != 0 ? PermissionType.GALLERY : PermissionType.CAMERA;
                // Both callbacks get the same imageSource, so whichever one runs still knows the
                // chosen source.
                this.host.permissions().ensurePermission(permissionType, new PresenterAction(this, imageSource, 0), null, new PresenterAction(this, imageSource, 1));
                return;
            case 4:
                ((ActivityRouter) this.host.activityRouter).openAppSettings();
                return;
            case 5:
                // Relies on case 2 having stored documentContent.
                ImageUrl imageUrl = ImageUrl.of(SdkUtils.parse(this.documentContent));
                ControllerLauncher controllerLauncher = this.controllerLauncher;
                Disposable[] launchDisposables = {controllerLauncher.launch(this, new ActionSupplier(17, controllerLauncher, imageUrl), new NavigationConsumer(controllerLauncher, 1)).subscribe()};
                this.subscriptions.addAll(launchDisposables);
                return;
            case 6:
                ImagePicker imagePicker = this.panel;
                String str = this.documentCode;
                ImageStream imageStream = (ImageStream) payload;
                Option option = ((ImageInteractor) imagePicker.root).findItem(str);
                // A failed read is logged, data stays null and no request is sent.
                try {
                    data = imageStream.getData();
                } catch (IOException e) {
                    ((EventTracker) imagePicker.component).error("Error on getData from imageData.", e);
                }
                // Release comes after the read attempt whether or not it succeeded.
                imageStream.release();
                if (option != null && data != null) {
                    ApiClient apiClient = (ApiClient) imagePicker.holder;
                    UploadRequest uploadRequest = new UploadRequest(option);
                    uploadRequest.content = data;
                    uploadRequest.changed = true;
                    uploadRequest.uploaded = false;
                    CityRoutes routes = apiClient.routes;
                    // andThen subscribes to send only after the RequestAction completes, so the
                    // request is stored before it goes out.
                    Disposable disposable = Completable.fromAction(new RequestAction(2, routes, uploadRequest)).andThen(apiClient.send(uploadRequest)).subscribe();
                    // Tracked by the ApiClient, not by this presenter's subscriptions.
                    apiClient.subscriptions.add(disposable);
                    return;
                }
                return;
            case 7:
                ImagePicker imagePicker2 = this.panel;
                String str2 = this.documentCode;
                Option option2 = ((ImageInteractor) imagePicker2.root).findItem(str2);
                if (option2 != null) {
                    ApiClient apiClient2 = (ApiClient) imagePicker2.holder;
                    UploadRequest uploadRequest2 = new UploadRequest(option2);
                    // A null content with changed set marks the image as removed for the same
                    // option.
                    uploadRequest2.content = null;
                    uploadRequest2.changed = true;
                    uploadRequest2.uploaded = false;
                    CityRoutes routes2 = apiClient2.routes;
                    Disposable disposable2 = Completable.fromAction(new RequestAction(2, routes2, uploadRequest2)).andThen(apiClient2.send(uploadRequest2)).subscribe();
                    apiClient2.subscriptions.add(disposable2);
                    return;
                }
                return;
            case 8:
                // Unlike cases 6 and 7, the code comes from the payload and documentCode is left
                // unchanged.
                DocumentContentContainer documentContentContainer2 = (DocumentContentContainer) payload;
                ImagePicker imagePicker3 = this.panel;
                String code = documentContentContainer2.code;
                Option option3 = ((ImageInteractor) imagePicker3.root).findItem(code);
                if (option3 != null) {
                    // Built from a snapshot of the option.
                    UploadRequest uploadRequest3 = new UploadRequest(option3.snapshot());
                    uploadRequest3.content = documentContentContainer2.content;
                    uploadRequest3.changed = true;
                    uploadRequest3.uploaded = false;
                    ApiClient apiClient3 = (ApiClient) imagePicker3.holder;
                    CityRoutes routes3 = apiClient3.routes;
                    // Only the RequestAction runs here; no send follows.
                    Disposable disposable3 = Completable.fromAction(new RequestAction(2, routes3, uploadRequest3)).subscribe();
                    apiClient3.subscriptions.add(disposable3);
                    return;
                }
                return;
            case 9:
                this.panel.refreshSubscriptions(false);
                return;
            // Any other ordinal is ignored.
            default:
        }
    }

    /**
     * Runs inside the constructor of ImagePresenter, before a subclass's own field initializers.
     */
    public abstract void initialize();
}
