package feedback;

import presenter.ScreenView;

/** The screen that shows one feedback request and lets the passenger answer it. */
public interface FeedbackDetailsScreen extends ScreenView {
}
