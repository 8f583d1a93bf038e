package app.booking;

import app.links.LinkOpener;

/** What a tapped link in a screen's text does: it is opened with the opener. */
public final class LinkHandler {
    public final LinkOpener opener;

    public LinkHandler(LinkOpener opener) {
        this.opener = opener;
    }

    public void onLinkClicked(String url) {
        opener.open(url);
    }
}
