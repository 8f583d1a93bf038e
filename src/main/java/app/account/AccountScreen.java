package app.account;

import app.config.ActionSupplier;
import app.context.ScreenContext;
import app.imagepicker.ApiClient;
import app.imagepicker.ImagePicker;
import app.imagepicker.ImagePresenter;
import app.interactor.ImageInteractor;
import app.messages.DocumentImageRequest;
import app.messages.DocumentRecord;
import app.messages.DocumentsRequest;
import app.messages.DocumentsResponse;
import app.model.DocumentInfo;
import app.model.Option;
import app.presentation3.NavigationConsumer;
import app.repository.CityRoutes;
import app.rx.MainSchedulers;
import app.upload.UploadRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The passenger's documents as the profile opens them (DocumentsActivity shows it): the document images' presenter, whose
 * documents are those the server keeps (DocumentsRequest, the app's own, asked once the view is bound), each by its key
 * with its title and image address; a document's image opens on the image screen (SHOW_DOCUMENT_IMAGE), its form on the
 * document form page (editDocument).
 */
public final class AccountScreen extends ImagePresenter {
    /** The server's documents by key, in its order; set in initialize, which runs before this class's fields would be. */
    public Map<String, DocumentRecord> documents;
    /** The documents as the images' part lists them (Option each). */
    public BehaviorSubject<List<Option>> items;

    public AccountScreen(ScreenContext resources) {
        super(resources);
    }

    @Override
    public void initialize() {
        documents = new LinkedHashMap<>();
        // no documents are listed before the server's come
        items = BehaviorSubject.create();
        panel = new ImagePicker();
        panel.component = eventTracker;
        panel.root = new ImageInteractor() {
            @Override
            public Observable items() {
                return items;
            }

            @Override
            public Option findItem(String code) {
                for (Option option : items.hasValue() ? items.getValue() : new ArrayList<Option>()) {
                    if (option.key.equals(code)) {
                        return option;
                    }
                }
                return null;
            }
        };
        panel.holder = new ApiClient(new CityRoutes(new CityRoutes.Store(), "documents")) {
            /** The photo saved at the server (DocumentImageRequest, the app's own); the document it answers is kept as listed. */
            @Override
            public Completable send(UploadRequest request) {
                DocumentImageRequest save = new DocumentImageRequest();
                save.installation = host.growthSession.installationId == null ? null : host.growthSession.installationId.toString();
                save.key = request.option.key;
                save.image = request.content;
                return host.growthSession.request(save).observeOn(MainSchedulers.mainThread).doOnSuccess(kept -> {
                    documents.put(save.key, (DocumentRecord) kept);
                    request.uploaded = true;
                }).ignoreElement().doOnError(error -> eventTracker.error("Document photo not saved.", error)).onErrorComplete();
            }
        };
    }

    @Override
    public void onBind() {
        super.onBind();
        DocumentsRequest request = new DocumentsRequest();
        request.installation = host.growthSession.installationId == null ? null : host.growthSession.installationId.toString();
        subscriptions.add(host.growthSession.request(request).observeOn(MainSchedulers.mainThread).subscribe(answer -> {
            List<Option> options = new ArrayList<>();
            for (DocumentRecord document : ((DocumentsResponse) answer).documents) {
                documents.put(document.key, document);
                Option option = new Option();
                option.key = document.key;
                options.add(option);
            }
            items.onNext(options);
        }, error -> eventTracker.error("Documents not loaded.", error)));
    }

    /**
     * Opens the form of the document tapped last (EDIT_IMAGE keeps its key): the document form (ActionSupplier 16) on its
     * page (NavigationConsumer 0), through the launcher the image screen opens by; the document it saves is kept as listed.
     */
    public void editDocument() {
        DocumentRecord record = documents.get(documentCode);
        DocumentInfo document = new DocumentInfo(record.key, record.title, record.number);
        subscriptions.add(controllerLauncher.cache.getOrCreate(this, new ActionSupplier(16, controllerLauncher, document),
                new NavigationConsumer(controllerLauncher, 0)).subscribe(kept -> documents.put(record.key, (DocumentRecord) kept)));
    }
}
