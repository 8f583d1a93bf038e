package factory;

import java.util.function.Consumer;

/**
 * Shows a wallet child screen that Dependencies.open created (25 Fawry, 26 Pix, 28 mobile money,
 * 29 the card picker): the screen id goes to ResultHandler of the same kind, which opens the
 * activity hosting it; the Pix account page shows on PixDetailsActivity (as ScreenHandler 18), the card picker (the saved
 * cards, app.cards2.CardsPresenter) on CreditCardsActivity, the Fawry code page (1) on PaymentWithCodeActivity.
 */
public final class ScreenResultMapper implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ScreenResultMapper(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object screenId) {
        if (kind == 26) owner.activityRouter.open(com.lanviren.taxi.android.presentation.pix.PixDetailsActivity.class, (Integer) screenId, transition.TransitionType.FROM_BOTTOM);
        else if (kind == 1) owner.activityRouter.open(com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity.class, (Integer) screenId, transition.TransitionType.FROM_BOTTOM);
        else if (kind == 29) owner.activityRouter.open(com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class, (Integer) screenId, transition.TransitionType.RIGHT_TO_LEFT);
        else new ResultHandler(owner, kind).accept(screenId);
    }
}
