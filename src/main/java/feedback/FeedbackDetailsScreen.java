package feedback;

import presenter.ScreenView;

/** The page FeedbackDetailsActivity is: the document form's (app.signup.DocumentPresenter), a document's number and its save. */
public interface FeedbackDetailsScreen extends ScreenView {
}
