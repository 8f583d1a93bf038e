/*
 * Onboarding presenter with two modes chosen by kind. Kind 0 opens a document image route with a
 * cross icon and a title, and finishes on the EXIT back action. Any other kind opens the given
 * route with auto-sync off and handles its URL events: ordinal 0 finishes the screen and ordinal 1
 * opens the URL externally or posts it.
 */
package app.signup;

import app.browser.UrlOutcome;
import app.cards.RouteController;
import app.util.CollectionUtils;
import app.di.AppComponent;
import app.context.ScreenContext;
import app.event.BackAction;
import app.event.ScanEvent;
import presenter.BaseController;
import app.routes.RoutePresenter;
import app.routing.Route;
import app.route.RouteEvent;
import app.sync.NamedBytes;
import app.sync.SyncReceiver;
import app.web.UrlParams;
import app.webview.UrlEvent;
import app.webview.UrlEventType;

import java.util.Objects;

public final class StateCommandHandler extends BaseOnboardingPresenter {

	public final int kind;


	public StateCommandHandler(final ScreenContext resourceHolder, final int kind) {
		super(resourceHolder);
		this.kind = kind;
	}

	@Override
	public final BaseController createRequest(Route route) {
		switch (this.kind) {
			case 0: {
				// Kind 0 ignores the route it is given and takes one from the app's repository
				// provider.
				AppComponent component = getServices().appComponent;
				BaseController controller = new RouteController((Route) component.repositoryProvider.get(), 4);

				RoutePresenter routePresenter = (RoutePresenter) controller.presenter;
				routePresenter.store.setIcon(controller.router.resolveIcon("CROSS"));
				String title = controller.services.strings().documentImageTitle();
				routePresenter.store.setTitle(title);
				return controller;
			}
			default: {
				// Auto-sync is turned off on the new controller's presenter before the controller
				// is returned.
				BaseController cmd = new RouteController(route, 2);
				((SyncReceiver) cmd.presenter).syncStore.setAutoSync(false);
				return cmd;
			}
		}
	}

	@Override
	public final void handleEvent(RouteEvent event) {
		switch(this.kind) {
			case 0:
				if (((ScanEvent) event).kind == BackAction.EXIT) {
					this.finish();
				}
				return;
			default: {
				RouteEvent screenEvent = (UrlEvent) event;
				int ordinal = ((UrlEventType) screenEvent.kind).ordinal();
				if (ordinal != 0) {
					if (ordinal == 1) {
						String url = (String) screenEvent.payload;
						UrlOutcome outcome = UrlOutcome.POST_URL;
						try {
							// A URL whose parameters include externalBrowser=TRUE opens
							// externally, since the comparison ignores case. A missing or other
							// value posts the URL with no bytes.
							final String externalBrowser = (String) UrlParams.parse(url)
								.get("externalBrowser");
							if (CollectionUtils.isNotEmpty(externalBrowser)
								&& Objects.equals(externalBrowser.toLowerCase(), "true")) {
								emit(UrlOutcome.OPEN_URL_EXTERNAL, url);
							} else {
								emit(outcome, new NamedBytes(url, null));
							}

						} catch (Exception e) {
							// A parse failure is logged and falls back to posting the URL.
							logger.error("Error on handle url from platform.", e);
							emit(outcome, new NamedBytes(url, null));
						}
					}
				} else {
					this.finish();
				}
				return;
			}
		}
	}
}
