package app.documentevent;

import app.ui.ScreenEvent;

/** A document form event: its DocumentEventType and payload. */
public class DocumentEvent extends ScreenEvent {
    public DocumentEvent(DocumentEventType type, Object payload) {
        super(type, payload);
    }
}
