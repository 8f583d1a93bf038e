package app.links;

import app.content.Strings;
import app.model.LinkInfo;

/** Opens one link: the address it resolves to, with the title and back texts shown around it. */
public final class LinkPresenter {
    public final LinkInfo link;
    public final Strings strings;
    public final LinkResolver resolver;

    public LinkPresenter(LinkInfo link, Strings strings, LinkResolver resolver) {
        this.link = link;
        this.strings = strings;
        this.resolver = resolver;
    }

    /** The address opened for the link. */
    public String getUrl() {
        return resolver.resolve(link);
    }

    /** The title shown: the link's own, or none. */
    public String getTitle() {
        return link.title;
    }
}
