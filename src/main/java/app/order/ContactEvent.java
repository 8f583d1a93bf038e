package app.order;

import app.route.RouteEvent;

/** An event of the contact-the-company screen of an order (ContactEventKind) with an optional payload. */
public final class ContactEvent extends RouteEvent {
    public ContactEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
