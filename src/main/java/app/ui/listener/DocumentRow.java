package app.ui.listener;

import documents.DocumentData;

/** A row of the documents list: the document it shows. */
public final class DocumentRow {
    public final DocumentData data;

    public DocumentRow(DocumentData data) {
        this.data = data;
    }
}
