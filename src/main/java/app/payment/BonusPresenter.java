/*
 * Runs a screen where the user picks a bonus from a list of amounts and sees the resulting
 * estimated cost. The constructor turns the raw amounts into Money in the base bonus currency and
 * takes the first one as the starting choice. onStart posts that list and the first estimate, and
 * onEvent updates currentBonus and reposts the estimate. Closing events refresh the screen at most
 * once, guarded by bonusShown.
 */
package app.payment;

import app.adapters.BonusItemsAdapter;
import app.bonus.BonusConfig;
import app.presentation.bindings.BonusScreenState;
import app.routing.Route;
import app.core.UiEvent;
import app.di.AppComponent;
import app.messages.EstimateType;
import model.Money;
import app.payment.events.BonusEvent;
import app.payment.events.BonusEventType;
import app.payment.ui.BonusCommand;
import app.payment.ui.BonusInfo;
import app.payment.ui.EstimateValue;
import app.order.flow.OrderScreen;
import app.context.ScreenContext;
import app.state.StateFactory;
import transition.TransitionType;
import app.util.helpers.Utils;

import java.util.ArrayList;
import java.util.List;

public final class BonusPresenter extends OrderScreen {
    /**
     * Every level is in baseBonus's currency, and the order of the given list is kept.
     */
    public final ArrayList bonusLevels;
    public Money currentBonus;
    public final EstimateType estimator;
    public final Money baseBonus;
    /**
     * Set on the first closing event so that later ones do not call refresh again.
     */
    public boolean bonusShown = false;

    public BonusPresenter(ScreenContext baseScreen, List list, BonusConfig bonusConfig) {
        super(baseScreen);
        Money baseBonus = bonusConfig.baseBonus;
        String currency = baseBonus.currency;
        // The list must have at least one entry, since get(0) on an empty list throws.
        this.currentBonus = new Money((Long) list.get(0), currency);
        this.estimator = bonusConfig.estimateType;
        this.baseBonus = baseBonus;
        ArrayList arrayList = new ArrayList();
        for (Long amount : (List<Long>) list) {
            arrayList.add(new Money(amount, currency));
        }
        this.bonusLevels = arrayList;
        this.stateFactory = new StateFactory(4);
    }

    @Override
    public final void onEvent(UiEvent bonusEvent) {
        // Cases follow the ordinal of the event type. Ordinals 0, 1 and 3 lead to a single refresh
        // with a null, zero or unchanged currentBonus; ordinal 2 takes the picked Money from the
        // payload.
        switch (((BonusEventType) ((BonusEvent) bonusEvent).type).ordinal()) {
            case 0:
                this.currentBonus = null;
                if (!this.bonusShown) {
                    this.bonusShown = true;
                    refresh();
                    return;
                }
                return;
            case 1:
                this.currentBonus = new Money(Long.valueOf(0L), this.baseBonus.currency);
                if (!this.bonusShown) {
                    this.bonusShown = true;
                    refresh();
                    return;
                }
                return;
            case 2:
                this.currentBonus = (Money) bonusEvent.payload;
                // The view gets the raw amount first and then the new total from
                // buildEstimatedCost.
                postCommand(BonusCommand.UPDATE_BONUS_INFO, Long.valueOf(this.currentBonus.amount));
                postCommand(BonusCommand.SET_ESTIMATED_COST, buildEstimatedCost());
                return;
            case 3:
                if (!this.bonusShown) {
                    this.bonusShown = true;
                    refresh();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void initDependencies(AppComponent appComponent) {
        Route accountManager = ((AppComponent) appComponent.parent).getAccountManager();
        Utils.requireNonNullReturn(accountManager);
        // The bonus screen's view binding: BonusPresenter (app.presentation.bindings) type 0
        app.presentation.bindings.BonusPresenter bonusScreenPresenter = new app.presentation.bindings.BonusPresenter(accountManager, 0);
        BonusScreenState bonusScreenState = (BonusScreenState) bonusScreenPresenter.root;
        bonusScreenState.headerText.setText(bonusScreenPresenter.createModel().bonusTitle());
        bonusScreenState.footerText.setText(bonusScreenPresenter.createModel().bonusFooter());
        bonusScreenState.confirmButton.setText(bonusScreenPresenter.translations.current().bonusButtonLabel());
        bonusScreenState.amountText.setText(bonusScreenPresenter.createModel().bonusValueLabel());
        bonusScreenState.skipButton.setText(bonusScreenPresenter.createModel().bonusAcceptLabel());
        bonusScreenState.list.setItems(new BonusItemsAdapter(bonusScreenPresenter, 5));
        this.presenter = bonusScreenPresenter;
    }

    @Override
    public final void onStart() {
        super.onStart();
        postCommand(BonusCommand.SET_ESTIMATED_COST, buildEstimatedCost());
        ArrayList arrayList = this.bonusLevels;
        // The first level's amount is sent as the starting selection, matching the currentBonus
        // set in the constructor.
        postCommand(BonusCommand.SHOW_BONUS_INFO, new BonusInfo(((Money) arrayList.get(0)).amount, arrayList));
    }

    public final EstimateValue buildEstimatedCost() {
        // The total is baseBonus plus currentBonus, in baseBonus's currency: a base of 500 and a
        // current bonus of 200 give Money of 700. currentBonus must be non-null when this runs.
        long longValue = this.baseBonus.amount;
        long longValue2 = this.currentBonus.amount;
        Money money = new Money(Long.valueOf(longValue2 + longValue), this.baseBonus.currency);
        EstimateType estimateType = this.estimator;
        return new EstimateValue(estimateType, money);
    }

    @Override
    public final TransitionType getTransition() {
        // This screen reports FADE as its transition in every state.
        return TransitionType.FADE;
    }
}
