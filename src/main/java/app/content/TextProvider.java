package app.content;

import app.links.LinkResolver;

/** Gives a screen its texts and the way its links are opened. */
public interface TextProvider extends ResourceProvider {
    LinkResolver getLinks();
}
