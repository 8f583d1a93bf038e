/*
 * Drives the 3-D Secure screen, which shows a card-verification page inside a toolbar with a close
 * icon. The constructor registers a lifecycle hook and a ThreeDsPageLoader as view listeners, and
 * createStateStream merges the page-event subject, toolbar clicks and dialog results into the
 * screen's stream. initialize reacts to ThreeDsAction values by type: it toggles the loading
 * indicator, loads a page from a URL or from raw HTML, shows a confirmation dialog, or posts an
 * error dialog. reload is passed straight to the delegate.
 */
package app.payment.flow;

import action.ThreeDsAction;
import action.ThreeDsActionType;

import analytics.Analytics;

import app.dispatch.CacheHelpers;
import app.event.ThreeDsEvent;
import app.recycler.RecyclerViewAdapterHelper;
import app.ui.panel.PanelBuilder;

import app.callbacks.BasePresenter;

import dialog.DialogAction;

import i18n.LocalizedStrings;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.route.RouteEvent;
import app.routing.Route;

import screen.ButtonLabel;
import buttons.ButtonStyle;
import callbacks.Reloadable;

import presenter.BaseScreenModel;
import widgets.DialogHost;
import widget.LifecycleHook;

public final class ThreeDsPresenter extends BasePresenter implements Reloadable {

    /**
     * Receives reload requests; this presenter keeps no reload logic of its own.
     */
    public final Reloadable delegate;
    /**
     * Holds the current page source (URL or HTML) and the loaded flag that initialize resets.
     */
    public final ThreeDsPageLoader pageLoader;
    /**
     * Assigned only when the state stream is created; the page loader posts page events into it.
     */
    public PublishSubject<Object> pageEvents;

    public ThreeDsPresenter(Route route, Reloadable reloadable) {
        super(route);
        this.delegate = reloadable;
        resources.strings();
        addViewListener(new LifecycleHook(this, 5));
        this.pageLoader = new ThreeDsPageLoader(this);
        addViewListener(this.pageLoader);
        ((ThreeDsView) this.view).toolbar.setTitle(resources.strings().threeDsTitle());
        ((ThreeDsView) this.view).toolbar.setIcon(icons.get("CROSS"));
    }

    @Override
    public final void reload() {
        this.delegate.reload();
    }

    @Override
    public final Observable createStateStream() {
        // Each call makes a new subject and replaces pageEvents, so events go into the stream that
        // was built last.
        RecyclerViewAdapterHelper recyclerViewAdapterHelper = new RecyclerViewAdapterHelper(this, new EventMapper(0));
        PublishSubject<Object> publishSubject = PublishSubject.create();
        this.pageEvents = publishSubject;
        recyclerViewAdapterHelper.addSubscription(publishSubject);
        ThreeDsView threeDsView = (ThreeDsView) this.view;
        // Toolbar clicks enter the stream as ThreeDsEvent.EXIT.
        recyclerViewAdapterHelper.throttleClicks(threeDsView.toolbar, ThreeDsEvent.EXIT);
        recyclerViewAdapterHelper.addSubscription(threeDsView.dialogHost.results);
        return recyclerViewAdapterHelper.toObservable();
    }

    @Override
    public final BaseScreenModel createPresenter() {
        return new ThreeDsView(this);
    }

    @Override
    public final void initialize(RouteEvent action) {
        // The stream hands back the page's own view events too (they go to the screen hosting the page): only actions are handled here.
        if (!(action instanceof ThreeDsAction)) {
            return;
        }
        ThreeDsAction threeDsAction = (ThreeDsAction) action;
        // Branches on the declaration order of ThreeDsActionType: 0 loading flag, 1 URL, 2 HTML, 3
        // confirmation dialog, 4 error dialog.
        int ordinal = ((ThreeDsActionType) threeDsAction.type).ordinal();
        if (ordinal == 0) {
            Boolean boolValue = (Boolean) threeDsAction.payload;
            // The payload must be a Boolean; getClass() makes a null payload throw before the
            // indicator is touched.
            boolValue.getClass();
            ((ThreeDsView) this.view).toolbar.loadingIndicator.setVisible(boolValue);
            return;
        }
        if (ordinal == 1) {
            Analytics.track("Card_3dSecure_Shown");
            // URL and HTML are exclusive: setting one clears the other, and loaded is reset before
            // load() runs.
            this.pageLoader.pageUrl = (String) threeDsAction.payload;
            this.pageLoader.pageHtml = null;
            this.pageLoader.loaded = false;
            this.pageLoader.load();
            return;
        }
        if (ordinal == 2) {
            Analytics.track("Card_3dSecure_Shown");
            String pageHtml = (String) threeDsAction.payload;
            this.pageLoader.pageUrl = null;
            this.pageLoader.pageHtml = pageHtml;
            this.pageLoader.loaded = false;
            this.pageLoader.load();
            return;
        }
        if (ordinal == 3) {
            LocalizedStrings localizedStrings = resources.strings();
            PanelBuilder panelBuilder = new PanelBuilder(0);
            panelBuilder.title = localizedStrings.confirmDialogTitle();
            // The confirmation panel has a primary and a secondary button, each with its own
            // handler and localized label.
            panelBuilder.addPrimaryButton(new ButtonHandler(0), localizedStrings.confirmDialogPositive());
            panelBuilder.addSecondaryButton(new ButtonHandler(4), localizedStrings.confirmDialogNegative());
            ((ThreeDsView) this.view).dialogHost.show(panelBuilder.build());
            return;
        }
        // Ordinals past 4 are ignored.
        if (ordinal != 4) {
            return;
        }
        DialogHost dialogHost = ((ThreeDsView) this.view).dialogHost;
        ButtonHandler buttonHandler = new ButtonHandler(4);
        String buttonText = resources.strings().errorButton();
        DialogAction dialogAction = new DialogAction(buttonHandler, new ButtonLabel(buttonText, ButtonStyle.PRIMARY));
        // Posts the localized error message with a single primary button built from errorButton
        // text; the first argument is passed as null.
        CacheHelpers.postEvent(null, resources.strings().errorMessage(), dialogAction, dialogHost);
    }
}
