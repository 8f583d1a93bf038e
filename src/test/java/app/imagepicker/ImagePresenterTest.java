/*
 * Subclasses ImagePresenter so initialize installs an ImagePicker with a stub interactor and an
 * ApiClient stub. The interactor only knows the "front" item, and the ApiClient stub records every
 * UploadRequest and completes at once. Events go in through handleEvent, and the outcomes are read
 * from viewCommands, the recorded requests and the CityRoutes upload store. The steps run in
 * order: obtain from camera, obtain from gallery, pick an item, supply its image, then delete.
 */
package app.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.command.PresenterEvent;
import app.event.DocumentContentContainer;
import app.event.DocumentEvent;
import app.event.OpenEvent;
import app.interactor.ImageInteractor;
import app.media.ImageStream;
import app.model.Option;
import app.repository.CityRoutes;
import app.signup.ImageSource;
import app.strings.LocalizedStrings;
import app.upload.UploadRequest;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The document photo: camera or gallery after the permission, upload of the picked image, delete. */
@RunWith(RobolectricTestRunner.class)
public class ImagePresenterTest {
    @Test
    public void photoIsObtainedUploadedAndDeleted() {
        // The only item findItem returns; every other code yields null.
        Option front = new Option();
        front.key = "front";
        List<UploadRequest> sent = new ArrayList<>();
        // The send stub below never writes to this store, so the later lookup shows the request
        // was put there by code outside the stub.
        CityRoutes routes = new CityRoutes(new CityRoutes.Store(), "uploads");
        ImagePresenter presenter = new ImagePresenter(() -> new LocalizedStrings(14)) {
            @Override
            public void initialize() {
                panel = new ImagePicker();
                panel.root = new ImageInteractor() {
                    // Never emits, so no item list arrives to interfere with the events sent
                    // below.
                    public Observable items() { return Observable.never(); }
                    public Option findItem(String code) { return "front".equals(code) ? front : null; }
                };
                panel.holder = new ApiClient(routes) {
                    public Completable send(UploadRequest request) {
                        sent.add(request);
                        return Completable.complete();
                    }
                };
            }
        };

        // Grants the camera permission first so the CAMERA request reaches viewCommands without a
        // permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        presenter.handleEvent(new OpenEvent(DocumentEvent.OBTAIN_IMAGE, ImageSource.CAMERA));
        assertEquals(ImageSource.CAMERA, presenter.viewCommands.get(PresenterEvent.OBTAIN_IMAGE));
        presenter.handleEvent(new OpenEvent(DocumentEvent.OBTAIN_IMAGE, ImageSource.GALLERY));
        // viewCommands holds one value per PresenterEvent, so the gallery request replaces the
        // camera one.
        assertEquals(ImageSource.GALLERY, presenter.viewCommands.get(PresenterEvent.OBTAIN_IMAGE));

        // Chooses the "front" item as the target for the image that follows.
        presenter.handleEvent(new OpenEvent(DocumentEvent.SET_IMAGE, new DocumentContentContainer("front", null)));
        presenter.handleEvent(new OpenEvent(DocumentEvent.SET_DOCUMENT_IMAGE,
                new ImageStream(new ByteArrayInputStream(new byte[]{1, 2, 3}))));
        assertEquals(1, sent.size());
        // The three bytes 1, 2, 3 encoded in Base64 give "AQID".
        assertEquals("AQID", sent.get(0).content);
        assertEquals(sent.get(0), routes.uploads().get("front"));

        // Deleting sends a second request that has no content and is flagged as changed.
        presenter.handleEvent(new OpenEvent(DocumentEvent.DELETE_DOCUMENT, null));
        assertEquals(2, sent.size());
        assertNull(sent.get(1).content);
        assertEquals(true, sent.get(1).changed);
    }
}
