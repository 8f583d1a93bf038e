package app.navigation;

import app.router.ActivityRouter;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import transition.TransitionType;

/** ActivityRouter with the named pages the screens open. */
public abstract class BaseActivityRouter implements ActivityRouter {
    /** Opens the add-credit-card page for a result. */
    public void showAddCreditCardPage(int requestCode, TransitionType transition) {
        open(AddCreditCardActivity.class, requestCode, transition);
    }
}
