package app.links;

import app.model.LinkInfo;

/** Turns a link into the address that is opened for it (e.g. with the passenger's language added). */
public interface LinkResolver {
    String resolve(LinkInfo link);
}
