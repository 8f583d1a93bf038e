package app.messages;

import java.util.ArrayList;

/** A company's profile: the tariffs (OfferFlag) it orders with. */
public final class CompanyProfile {
    public final ArrayList tariffs = new ArrayList();
}
