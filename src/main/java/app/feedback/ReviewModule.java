/*
 * Keeps the repository passed to the constructor and returns that same reference from
 * reviewRepository(); nothing is built or looked up here.
 */
package app.feedback;

import app.review.ReviewRepository;

/** Provides the rating screen's review repository. */
public final class ReviewModule {
    public final ReviewRepository repository;

    public ReviewModule(ReviewRepository repository) {
        this.repository = repository;
    }

    public ReviewRepository reviewRepository() {
        return repository;
    }
}
