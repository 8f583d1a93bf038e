package app.signup;

import app.context.ScreenContext;
import app.event.DocumentEvent;
import app.messages.DocumentRecord;
import app.messages.SaveDocumentRequest;
import app.model.DocumentInfo;
import app.order.flow.OrderScreen;
import app.route.RouteEvent;
import app.rx.MainSchedulers;

/**
 * The document form (FeedbackDetailsActivity shows it): the document's title and its number; SAVE sends the number typed
 * to the server (SaveDocumentRequest, the app's own), and the form ends with the document as the server keeps it.
 */
public final class DocumentPresenter extends OrderScreen<DocumentRecord> {
    public final DocumentInfo document;

    public DocumentPresenter(ScreenContext resources, DocumentInfo document) {
        super(resources);
        this.document = document;
    }

    @Override
    public void handleEvent(RouteEvent event) {
        if (event.type == DocumentEvent.SAVE) {
            SaveDocumentRequest request = new SaveDocumentRequest();
            request.installation = host.growthSession.installationId == null ? null : host.growthSession.installationId.toString();
            request.key = document.key;
            request.number = (String) event.payload;
            disposables.add(host.growthSession.request(request).observeOn(MainSchedulers.mainThread)
                    .subscribe(kept -> finish((DocumentRecord) kept), error -> eventTracker.error("Document not saved.", error)));
        }
    }
}
