/*
 * Builds one of many values lazily behind the single Supplier interface, choosing the behaviour
 * from the integer kind fixed at construction and treating the stored source object as whatever
 * type that branch expects. A caller pairs a kind with a matching source, and get() casts the
 * source to that type, so a mismatched pair fails with a ClassCastException when get() runs, not
 * when the object is built. Some branches only read a field or a string from the source. Others
 * create a screen, step or presenter, and several of those store the new object back on the source
 * or attach it before returning, so calling get() again builds and stores a fresh instance. Any
 * kind outside 0 to 28 takes the default branch, which encodes a list into bytes.
 */
package app.dispatch;

import app.signup.RequestScreen;
import app.signup.UserInfoController;
import app.signup.TripConfig;
import app.signup.UpdateDialogPresenter;
import app.signup.OnboardingPresenter;
import app.signup.ScreenController;
import app.signup.TripWorker;

import app.startup.UpdateStep;
import app.startup.SignInStep;
import app.startup.TermsStep;
import app.startup.AccountStep;
import app.startup.InitializeAppStep;
import app.startup.ServiceStep;
import app.startup.StartupState;
import app.startup.RideStep;

import app.route.TripRoute;
import app.route.RouteResult;

import app.connection3.ServiceObservable;

import app.context.ScreenContext;

import app.registry.CurrencyCode;

import app.session.CompanyInfo;
import app.protocol.SessionExtras;

import app.api.ApiService;
import app.booking.ServiceBundle;
import app.bytes.ByteCodec;
import app.callback.ConfigFactory;
import app.callback.ServiceFunction;
import app.client.ClientHolder;
import app.codec.EncodingSupplier;
import app.codec.ListIntKey;
import app.codec.ListKey;
import app.collect.MapBuilder;
import app.config.ConfigHolder;
import app.dialog.PromptAction;
import app.encoding.Encoding;
import app.payment.ResourceHolder;
import app.inject.PaymentSelectionPresenter;
import app.mapping.KeyFunction;
import app.merchant.MerchantInfo;
import app.routing.Route;
import app.order.OrderHolder;
import app.order.OrderState;
import app.pinning.PinHolder;
import app.pinning.PinningConfig;
import app.inject.InstanceProvider;
import app.receiver.ScreenBinder;
import app.ride.RideSession;
import app.screen.ScreenAction;
import app.options.ScreenOption;
import app.screen.TextMessage;
import app.service.ServiceSettings;
import app.stream.StreamHolder;
import app.transition.TransitionNode;
import transition.TransitionType;
import app.util.CollectionUtils;
import presenter.BaseController;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public final class SwitchSupplier implements Supplier {
    /**
     * Selects the branch in get(); it is final, so one instance always produces the same kind of
     * value.
     */
    public final int kind;
    /**
     * The object each branch casts and reads from; its required runtime type depends entirely on
     * kind.
     */
    public final Object source;

    /**
     * Keeps the screen as the source, so the chosen kind must name a branch whose cast the screen
     * satisfies.
     */
    public SwitchSupplier(RequestScreen screen, Route route, int i) {
        this.kind = i;
        this.source = screen;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((ProviderHolder) this.source).strings.get().providerText();
            case 1:
                return ((StreamHolder) this.source).value;
            case 2:
                return ((ClientHolder) this.source).strings.get().clientText();
            case 3:
                ApiService apiService = (ApiService) this.source;
                // The service observable is built with an empty observable as its second input,
                // combined with the function, items and settings read from the same ApiService.
                Observable<Object> empty = ObservableEmpty.INSTANCE;
                ServiceFunction serviceFunction = new ServiceFunction(apiService, 22);
                ServiceSettings settings = apiService.settings;
                List serviceItems = apiService.items;
                return new ServiceObservable(serviceItems, empty, serviceFunction, settings);
            case 4:
                return ((PaymentSelectionPresenter) this.source).strings().paymentText();
            case 5:
                return new RouteResult(TripRoute.SELECT_CURRENCY, (CurrencyCode) this.source);
            case 6:
                return new RouteResult(TripRoute.SELECT_MERCHANT, ((MerchantInfo) this.source).card);
            // Kinds 7 and 9 run identical code: each call asks the TripWorker's screen provider
            // for an instance and returns it as a BaseController.
            case 7:
                return (BaseController) ((InstanceProvider) ((TripWorker) this.source).component.presenters.screenProvider).get();
            case 8:
                // The wrapped supplier is called once for the type test and again for the value,
                // so the returned node comes from the second call; any result that is not a
                // TransitionNode, including null, yields null.
                Supplier supplier = (Supplier) this.source;
                if (supplier.get() instanceof TransitionNode) {
                    return (TransitionNode) supplier.get();
                }
                return null;
            case 9:
                return (BaseController) ((InstanceProvider) ((TripWorker) this.source).component.presenters.screenProvider).get();
            case 10:
                return (BaseController) ((InstanceProvider) ((UserInfoController) this.source).component.presenters.userInfoProvider).get();
            case 11:
                return (BaseController) ((InstanceProvider) ((UpdateDialogPresenter) this.source).component.presenters.screenProvider).get();
            case 12:
                ResourceHolder resourceHolder = (ResourceHolder) this.source;
                BaseController baseController = (BaseController) ((InstanceProvider) resourceHolder.component.presenters.resourceProvider).get();
                // The resource controller is attached to its holder before it is handed out, so
                // the caller receives an already linked controller.
                baseController.attach(resourceHolder);
                return baseController;
            case 13:
                return (BaseController) ((InstanceProvider) ((ServiceStep) this.source).component.presenters.serviceProvider).get();
            case 14:
                StartupState startupState = (StartupState) this.source;
                RideSession rideSession = startupState.session;
                // The new step is saved on the startup state as well as returned, replacing any
                // step stored by an earlier call.
                startupState.serviceStep = new ServiceStep(rideSession);
                return startupState.serviceStep;
            case 15:
                RideStep rideStep = (RideStep) this.source;
                RideSession companySession = rideStep.session;
                CompanyInfo companyInfo = companySession.component.account.companyInfo;
                // Exit and logout are set as opposites: a startup mode that allows exit hides
                // logout, and one that forbids exit shows logout.
                boolean exitAllowed = companySession.startupMode.exitAllowed;
                TripConfig tripConfig = new TripConfig(companySession.context);
                tripConfig.enterTransition = TransitionType.LEFT_TO_RIGHT;
                tripConfig.factory = new ConfigFactory(28);
                tripConfig.setOption(ScreenOption.ALLOW_EXIT, exitAllowed);
                tripConfig.setOption(ScreenOption.ALLOW_LOGOUT, !exitAllowed);
                // Missing company info, a null list and an empty list all count as zero companies,
                // e.g. info whose list has size 0 adds the no-companies flag; any list with at
                // least one entry is passed through as the companies option.
                if (companyInfo == null || (companyInfo.companies == null ? 0 : companyInfo.companies.size()) == 0) {
                    tripConfig.addFlag(ScreenOption.SHOW_NO_COMPANIES_NOTIFICATION);
                } else {
                    tripConfig.setOption(ScreenOption.SHOW_COMPANIES, companyInfo.companies);
                }
                return tripConfig;
            case 16:
                RideSession demoSession = ((RideStep) this.source).session;
                TripWorker demoScreen = new TripWorker(demoSession.context, 0);
                demoScreen.factory = new ConfigFactory(22);
                // The demo screen carries only demo text in the second text slot, a demo image, no
                // update switch and a single OK operation.
                demoScreen.setOption(ScreenAction.SET_TEXTS, new TextMessage(2, null, demoScreen.strings.get().demoText()));
                demoScreen.addFlag(ScreenAction.SHOW_DEMO_IMAGE);
                demoScreen.setOption(ScreenAction.SHOW_UPDATE_AVAILABLE_SWITCH, Boolean.FALSE);
                demoScreen.setOption(ScreenAction.SHOW_OPERATIONS, Collections.singletonList(PromptAction.OK));
                return demoScreen;
            case 17:
                TermsStep termsStep = (TermsStep) this.source;
                // The progress screen shows a spinner with progress text in the first slot and is
                // kept on the terms step, so that step can reach the screen it returned.
                TripWorker progressScreen = new TripWorker(termsStep.session.context, 1);
                progressScreen.factory = new ConfigFactory(26);
                progressScreen.setOption(ScreenAction.SHOW_PROGRESS, Boolean.TRUE);
                progressScreen.setOption(ScreenAction.SET_TEXTS, new TextMessage(1, progressScreen.strings.get().progressText(), null));
                progressScreen.setOption(ScreenAction.SHOW_UPDATE_AVAILABLE_SWITCH, Boolean.FALSE);
                termsStep.progressScreen = progressScreen;
                return progressScreen;
            case 18:
                InitializeAppStep initializeAppStep = (InitializeAppStep) this.source;
                // The account step takes the initialize step itself plus that step's ride session
                // context and session state, and is stored back on the initialize step before its
                // transition is set.
                AccountStep accountStep = new AccountStep(initializeAppStep, initializeAppStep.rideSession.context, initializeAppStep.session.state);
                initializeAppStep.accountStep = accountStep;
                accountStep.transition = TransitionType.DEFAULT_SYSTEM;
                return accountStep;
            case 19:
                return ((RideSession) this.source).rideState;
            case 20:
                UpdateStep updateStep = (UpdateStep) this.source;
                BaseController updateController = (BaseController) ((InstanceProvider) updateStep.component.presenters.updateProvider).get();
                // As with kind 12, the update controller is attached to its step before being
                // returned.
                updateController.attach(updateStep);
                return updateController;
            case 21:
                RideSession controller = ((StartupState) this.source).session;
                SessionExtras extras = controller.sessionInfo().extras;
                ScreenContext screenContext = controller.context;
                // The resource holder is created from the session's context and extras, with every
                // remaining flag false and every remaining reference null.
                return new ResourceHolder(screenContext, extras, false, false, null, null, false);
            case 22:
                SignInStep signInStep = (SignInStep) this.source;
                OnboardingPresenter onboardingPresenter = new OnboardingPresenter(signInStep.session.context, signInStep.onboardingStep);
                // The onboarding presenter is stored on the sign-in step, so a later call
                // overwrites the previous presenter.
                signInStep.presenter = onboardingPresenter;
                return onboardingPresenter;
            case 23:
                return ((ConfigHolder) this.source).strings.get().configText();
            case 24:
                return ((ScreenBinder) this.source).controller().current();
            case 25:
                return (ServiceBundle) ((OrderHolder) this.source).bundle;
            case 26:
                return ((OrderState) this.source).selection;
            case 27:
                PinningConfig pinningConfig = (PinningConfig) this.source;
                // The primary pinning entry is added with its own key function first, then every
                // additional entry is added before the map is built.
                MapBuilder mapBuilder = new MapBuilder(11);
                KeyFunction keyFunction = new KeyFunction(4);
                mapBuilder.put(pinningConfig.primary, keyFunction);
                mapBuilder.putAll(pinningConfig.additional);
                return mapBuilder.build();
            case 28:
                return ((PinHolder) this.source).build();
            default:
                ListKey listKey = (ListKey) this.source;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // A null item list is skipped entirely, so the codec then receives an empty byte
                // array.
                List keys = listKey.items;
                // Each present entry adds its cached encoding; a missing entry adds a single zero byte.
                if (keys != null) {
                    for (Object item : keys) {
                        byte[] encoded;
                        if (item != null) {
                            ListIntKey listIntKey = (ListIntKey) item;
                            encoded = (byte[]) CollectionUtils.getOrCreate(listIntKey.encoded, new EncodingSupplier(listIntKey, 0));
                            // Writing the result back to the key means later encodings of the same
                            // key reuse these bytes.
                            listIntKey.encoded = encoded;
                        } else {
                            encoded = null;
                        }
                        // ByteArrayOutputStream writes only to memory, but write(byte[]) is
                        // declared to throw IOException, so the checked exception is rethrown
                        // unchecked to fit get().
                        try {
                            if (encoded != null) {
                                byteArrayOutputStream.write(encoded);
                            } else {
                                byteArrayOutputStream.write(0);
                            }
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                // The bytes are the list entries joined in order, e.g. items encoding to 3 bytes,
                // then null, then 2 bytes give 3 + 1 + 2 = 6 bytes.
                byte[] bytes = byteArrayOutputStream.toByteArray();
                Object encoding = Encoding.DEFAULT;
                return new ByteCodec(12).apply(bytes);
        }
    }

    /**
     * General constructor accepting any source object; the caller is responsible for passing the
     * type the chosen kind casts to.
     */
    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }
}
