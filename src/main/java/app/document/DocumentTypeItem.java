/*
 * Entry for the document type list: hasSameItem matches entries by DocumentType and hasSameContent
 * by the selected flag, so a selection toggle counts as a content change of the same item.
 */
package app.document;

import app.identity.DocumentType;
import listitems.Key;

public final class DocumentTypeItem extends Key {
    public DocumentTypeItem(DocumentType type, boolean z) {
        this.documentType = type;
        this.selected = z;
    }

    @Override
    public final boolean hasSameItem(Key key) {
        return this.documentType == ((DocumentTypeItem) key).documentType;
    }

    @Override
    public final boolean hasSameContent(Key key) {
        return this.selected == ((DocumentTypeItem) key).selected;
    }

    public final DocumentType documentType;
    public final boolean selected;
}
