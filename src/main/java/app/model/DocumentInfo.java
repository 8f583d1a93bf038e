package app.model;

/**
 * One of the passenger's documents as the document form opens it (from the server's DocumentRecord): the key the server
 * keeps it under, its title and its number, null while none is saved.
 */
public final class DocumentInfo {
    public final String key;
    public final String title;
    public final String number;

    public DocumentInfo(String key, String title, String number) {
        this.key = key;
        this.title = title;
        this.number = number;
    }
}
