/*
 * Builds one screen or presenter per call to get, choosing which by kind and reading its inputs
 * from four untyped fields whose meaning changes with kind. The typed constructor fixes kind 2, a
 * top-up status presenter, while the general one takes any kind. Kinds 0, 2 and 3 set a transition
 * on what they build, and kind 1 passes one into the constructor. Kind 4, or any other value,
 * builds an OrderScreen with no transition set.
 */
package app.presentation3;

import app.context.ScreenContext;

import app.registry.PaymentType2;
import app.registry.RequestBuilder;

import app.signup.ActionScreen;
import app.signup.ScreenRegistry;
import app.signup.UserInfoController;

import app.topup.TopUpStatusPresenter;
import app.topup.WalletTopUpPresenter;

import factory.Dependencies;

import io.reactivex.rxjava3.core.Completable;

import java.util.HashMap;
import java.util.function.Supplier;

import payment.AppSettings;
import payment.SavedCard;

import location.LocationItem;

import app.api.ApiService;

import app.model.Card;
import model.Money;

import app.config.ConfigArgs;

import app.screens.ScreenState;

import app.orders.OrderScreen;

import app.component.PaymentComponent;

import transition.TransitionType;

public final class ScreenFactory implements Supplier {
    /**
     * Selects the branch in get: 0 user info, 1 action screen, 2 top-up status, 3 wallet top-up,
     * anything else order screen.
     */
    public final int kind;
    public final Object source;
    public final Object dependency1;
    public final Object dependency2;
    public final Object extra;

    public ScreenFactory(Dependencies dependencies, PaymentType2 paymentType2, Money money, String str) {
        this.kind = 2;
        this.source = dependencies;
        this.dependency1 = paymentType2;
        this.dependency2 = money;
        this.extra = str;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ControllerLauncher controllerLauncher = (ControllerLauncher) this.source;
                // Null checks on the launcher and the payment component; the component is
                // otherwise unused in this branch.
                controllerLauncher.getClass();
                ((PaymentComponent) this.dependency2).getClass();
                UserInfoController userInfoController = new UserInfoController(controllerLauncher.context, (String) this.extra, (ConfigArgs) this.dependency1, "UserInfo");
                userInfoController.transition = TransitionType.TO_BOTTOM;
                return userInfoController;
            case 1:
                ScreenRegistry screenRegistry = (ScreenRegistry) this.source;
                // Exactly one registered screen gives TO_BOTTOM; none, or two or more, give
                // RIGHT_TO_LEFT.
                TransitionType transitionType = ((HashMap) screenRegistry.screens).size() == 1 ? TransitionType.TO_BOTTOM : TransitionType.RIGHT_TO_LEFT;
                ScreenState screenState = (ScreenState) screenRegistry.currentState;
                ScreenContext resourceHolder = screenState.resourceHolder;
                ApiService apiService = screenState.getApiService();
                // The card comes from the saved card's AppSettings value and is set on a fresh
                // RequestBuilder, whose Completable is handed to the ActionScreen.
                Card card = ((AppSettings) ((SavedCard) this.dependency2).value).card;
                apiService.getClass();
                RequestBuilder request = new RequestBuilder();
                request.card = card;
                Completable completable = apiService.execute(request);
                ActionScreen actionScreen = new ActionScreen(resourceHolder, (String) this.extra, (String) this.dependency1, transitionType, completable);
                return actionScreen;
            case 2:
                TopUpStatusPresenter topUpStatusPresenter = new TopUpStatusPresenter(((Dependencies) this.source).resourceHolder, (PaymentType2) this.dependency1, (Money) this.dependency2, (String) this.extra);
                topUpStatusPresenter.transition = TransitionType.TO_BOTTOM;
                return topUpStatusPresenter;
            case 3:
                // Here extra holds a LocationItem rather than a String.
                WalletTopUpPresenter walletTopUpPresenter = new WalletTopUpPresenter(((Dependencies) this.source).resourceHolder, (LocationItem) this.extra, (SavedCard) this.dependency1, (Money) this.dependency2);
                walletTopUpPresenter.transition = TransitionType.LEFT_TO_RIGHT;
                return walletTopUpPresenter;
            default:
                return new OrderScreen(((Dependencies) this.source).resourceHolder, (String) this.extra, (Card) this.dependency1, (PaymentType2) this.dependency2);
        }
    }

    /**
     * The second argument goes to extra, not dependency1, so callers pass source, extra,
     * dependency1 and dependency2 in that order.
     */
    public ScreenFactory(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.source = obj;
        this.extra = obj2;
        this.dependency1 = obj3;
        this.dependency2 = obj4;
    }
}
