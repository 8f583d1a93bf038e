/*
 * Runs one of two small list screens on top of OrderScreen, picked by variant: variant 0 is a
 * promo list with coupon and referral rows, and any other variant is a profile list with user-info
 * and documents rows. initDependencies builds the screen binding and view model and stores the
 * messaging dependencies. onStart emits the rows. handleAction turns a close action or a row tap
 * into opening another screen through those dependencies. Every opened flow is subscribed at once
 * and added to the screen's disposables, so it is disposed together with them.
 */
package app.payment;

import app.actions.ItemsAction;
import app.actions.ItemsActionType;
import app.actions.ProfileAction;
import app.actions.ProfileActionType;
import app.commands.ItemsCommand;
import app.commands.ProfileCommand;
import app.di.AppComponent;
import app.dispatch5.MessagingAdapter;
import app.context.ScreenContext;
import app.functions.BiFactory;
import app.protocol.SessionExtras;
import app.routing.Route;
import app.route.RouteEvent;
import app.order.flow.OrderScreen;
import app.presentation.BaseBinding;
import app.presentation.ScreenBinding;
import app.profile.ProfileItem;
import app.profile.ProfileViewModel;
import app.promo.PromoItem;
import app.promo.ui.PromoClickHandler;
import app.promo.ui.PromoViewModel;
import app.strings.CommonStrings;
import app.config.ActionSupplier;
import transition.TransitionType;
import app.util.helpers.Utils;
import factory.Dependencies;
import factory.ItemResultHandler;
import factory.ResultHandler;
import factory.ScreenFactorySupplier;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemsPresenter extends OrderScreen {
    /**
     * 0 selects the promo screen and every other value selects the profile screen, but only 1 also
     * gets the left-to-right transition, so a variant of 2 shows the profile with the default
     * transition.
     */
    public final int variant;
    /**
     * Set in initDependencies; if a row is tapped before then, handleAction throws
     * NullPointerException through getClass().
     */
    public Dependencies dataProvider;

    public ItemsPresenter(ScreenContext resourceHolder, int variant) {
        super(resourceHolder);
        this.variant = variant;
    }

    @Override
    public TransitionType getTransitionStyle() {
        switch (this.variant) {
            case 1:
                return TransitionType.LEFT_TO_RIGHT;
            default:
                return super.getTransitionStyle();
        }
    }

    @Override
    public final void handleAction(RouteEvent routeEvent) {
        CompositeDisposable compositeDisposable = this.disposables;
        switch (this.variant) {
            case 0:
                RouteEvent itemsAction = (ItemsAction) routeEvent;
                // Branches follow enum ordinals, not names: ordinal 0 of the action type closes, 1
                // is a row tap, and any other ordinal is ignored. Reordering the constants of
                // ItemsActionType or PromoItem changes which branch runs.
                int ordinal = ((ItemsActionType) itemsAction.type).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // For a row tap the payload is the tapped PromoItem. Ordinal 0 opens
                        // ScreenFactorySupplier kind 9 with ResultHandler 23, ordinal 1 opens kind
                        // 13 with ItemResultHandler 0, and any other ordinal does nothing.
                        int ordinal2 = ((PromoItem) itemsAction.payload).ordinal();
                        if (ordinal2 != 0) {
                            if (ordinal2 == 1) {
                                Dependencies dependencies = this.dataProvider;
                                dependencies.getClass();
                                ScreenFactorySupplier screenFactorySupplier = new ScreenFactorySupplier(dependencies, 13);
                                ItemResultHandler itemResultHandler = new ItemResultHandler(dependencies, 0);
                                // The subscription is kept in the composite so that disposing the
                                // screen's disposables also stops the opened flow.
                                compositeDisposable.addAll(dependencies.open(this, screenFactorySupplier, itemResultHandler).subscribe());
                                return;
                            }
                            return;
                        }
                        Dependencies dependencies2 = this.dataProvider;
                        dependencies2.getClass();
                        ScreenFactorySupplier screenFactorySupplier2 = new ScreenFactorySupplier(dependencies2, 9);
                        ResultHandler resultHandler = new ResultHandler(dependencies2, 23);
                        compositeDisposable.addAll(dependencies2.open(this, screenFactorySupplier2, resultHandler).subscribe());
                        return;
                    }
                    return;
                }
                close();
                return;
            default:
                RouteEvent profileAction = (ProfileAction) routeEvent;
                // Uses the same ordinal scheme as the promo branch, here over ProfileActionType
                // and ProfileItem.
                int ordinal3 = ((ProfileActionType) profileAction.type).ordinal();
                if (ordinal3 != 0) {
                    if (ordinal3 == 1) {
                        int ordinal4 = ((ProfileItem) profileAction.payload).ordinal();
                        if (ordinal4 != 0) {
                            if (ordinal4 == 1) {
                                Dependencies dependencies3 = this.dataProvider;
                                dependencies3.getClass();
                                ScreenFactorySupplier screenFactorySupplier3 = new ScreenFactorySupplier(dependencies3, 7);
                                ResultHandler resultHandler2 = new ResultHandler(dependencies3, 20);
                                compositeDisposable.addAll(dependencies3.open(this, screenFactorySupplier3, resultHandler2).subscribe());
                                return;
                            }
                            return;
                        }
                        Dependencies dependencies4 = this.dataProvider;
                        // Only the ActionSupplier for the ordinal-0 row also receives the host's
                        // session extras; the supplier for the other row does not.
                        SessionExtras sessionExtras = getHost().sessionExtras;
                        dependencies4.getClass();
                        ActionSupplier actionSupplier = new ActionSupplier(10, dependencies4, sessionExtras);
                        ResultHandler resultHandler3 = new ResultHandler(dependencies4, 22);
                        compositeDisposable.addAll(dependencies4.open(this, actionSupplier, resultHandler3).subscribe());
                        return;
                    }
                    return;
                }
                close();
                return;
        }
    }

    @Override
    public final void initDependencies(AppComponent appComponent) {
        switch (this.variant) {
            case 0:
                // The account manager comes from the parent component, not from appComponent
                // itself.
                Route accountManager = ((AppComponent) appComponent.parent).getAccountManager();
                Utils.requireNonNullReturn(accountManager);
                // ScreenBinding kind 2 must carry a PromoViewModel; otherwise the cast below
                // throws ClassCastException.
                ScreenBinding screenBinding = new ScreenBinding(accountManager, 2);
                PromoViewModel promoViewModel = (PromoViewModel) screenBinding.viewModel;
                promoViewModel.backButton.setValue(screenBinding.iconProvider.getIcon("ARROW_LEFT"));
                String backDescription = screenBinding.stringsProvider.get().getBackDescription();
                promoViewModel.backButton.setContentDescription(backDescription);
                String title = screenBinding.getDisplayable().getPromoTitle();
                promoViewModel.title.setValue(title);
                promoViewModel.infoButton.setVisible(false);
                PromoClickHandler promoClickHandler = new PromoClickHandler(screenBinding, 0);
                promoViewModel.helpButton.setOnClick(promoClickHandler);
                this.presenter = screenBinding;
                Dependencies dependencies = appComponent.messagingComponent.dependencies();
                Utils.requireNonNullReturn(dependencies);
                this.dataProvider = dependencies;
                return;
            default:
                Route accountManager2 = ((AppComponent) appComponent.parent).getAccountManager();
                Utils.requireNonNullReturn(accountManager2);
                BaseBinding screenBinding2 = new ScreenBinding(accountManager2, 6);
                // The strings are read once and shared by the back-button description and the
                // MessagingAdapter that handles action-button taps.
                CommonStrings strings = screenBinding2.stringsProvider.get();
                ProfileViewModel profileViewModel = (ProfileViewModel) screenBinding2.viewModel;
                profileViewModel.backButton.setValue(screenBinding2.iconProvider.getIcon("ARROW_LEFT"));
                profileViewModel.backButton.setContentDescription(strings.getBackDescription());
                // The profile header hides its header button, where the promo variant hides its
                // info button instead.
                profileViewModel.headerButton.setVisible(false);
                MessagingAdapter messagingAdapter = new MessagingAdapter(11, screenBinding2, strings);
                profileViewModel.actionButton.setOnClick(messagingAdapter);
                this.presenter = screenBinding2;
                Dependencies dependencies2 = appComponent.messagingComponent.dependencies();
                Utils.requireNonNullReturn(dependencies2);
                this.dataProvider = dependencies2;
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.variant) {
            case 0:
                super.onStart();
                // Rows are shown in list order, coupon first and then referral.
                emit(ItemsCommand.SHOW_ITEMS, Arrays.asList(PromoItem.COUPON, PromoItem.REFERRAL));
                return;
            default:
                super.onStart();
                // Only the profile variant replaces functionFactory, using BiFactory kind 13, and
                // it does so before its rows are emitted.
                functionFactory = new BiFactory(13);
                // The profile rows are copied into an ArrayList, which gives the receiver a
                // resizable list; the promo variant passes the fixed-size Arrays.asList view
                // instead.
                emit(ProfileCommand.SHOW_PROFILE_ITEMS, new ArrayList(Arrays.asList(ProfileItem.USER_INFO, ProfileItem.DOCUMENTS)));
                return;
        }
    }
}
