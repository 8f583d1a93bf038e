package app.document;

import app.context.ScreenContext;
import app.model.DocumentInfo;
import app.order.flow.OrderScreen;

/** Shows one of the passenger's documents. */
public final class DocumentScreen extends OrderScreen {
    public final DocumentInfo document;

    public DocumentScreen(ScreenContext resources, DocumentInfo document) {
        super(resources);
        this.document = document;
    }
}
