package app.topup;

import app.context.ScreenContext;
import app.diagnostics.DiagnosticsInfo;
import app.order.flow.OrderScreen;

/** The top-up details screen: continuing is possible only once a card is selected. */
public final class TopUpDetailsPresenter extends OrderScreen {
    /** What the screen started with. */
    public DiagnosticsInfo topUpParams;
    /** The card the top-up is paid with, or null while none is selected. */
    public Object selectedCard;

    public TopUpDetailsPresenter(ScreenContext resources) {
        super(resources);
    }

    /** The graph the screen reads what it starts with from. */
    public TopUpComponent getComponent() {
        return TopUpComponent.shared;
    }

    /** Enables the continue button exactly when a card is selected. */
    public void updateContinueButton() {
        emit(TopUpDetailsCommand.ENABLE_CONTINUE, this.selectedCard != null);
    }
}
