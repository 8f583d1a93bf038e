package app.documents;

import app.logging.EventTracker;

import profile.CityRoutes;

/** Saves the passenger's documents: the entries kept until saved, and the log of failures. */
public final class DocumentRepository {
    public final CityRoutes documentStore;
    public final EventTracker log = EventTracker.forClass(DocumentRepository.class);

    public DocumentRepository(CityRoutes documentStore) {
        this.documentStore = documentStore;
    }
}
