package documents;

/** One of the passenger's documents as the documents list shows it: its id and title. */
public final class DocumentData {
    public final String id;
    public final String title;

    public DocumentData(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
