package app.settings;

import app.actions.ItemsActionType;
import app.commands.ItemsCommand;
import app.config.ActionSupplier;
import app.context.ScreenContext;
import app.di.AppComponent;
import app.model.AddressBuilder;
import app.dispatch5.DispatchFunction;
import app.model.InfoContent;
import app.order.flow.OrderScreen;
import app.presentation3.ControllerLauncher;
import app.presentation3.NavigationConsumer;
import app.route.RouteEvent;

import factory.Dependencies;
import factory.ListItemSupplier;

import java.util.Optional;

import presentation.MenuItem;

import screens.MenuFragment;

import transition.TransitionType;

import util.ValuePair;

/**
 * The app's settings screen the side menu opens (shown by CustomerSettingsActivity): its entries as
 * DispatchFunction 15 lists them from the app's configuration (SHOW_ITEMS); a tapped entry (ITEM_CLICKED) opens its screen.
 */
public final class SettingsPresenter extends OrderScreen {
    /** The configuration the entries are read from, as DispatchFunction 15 takes it. */
    public MenuFragment menu;
    public Dependencies dataProvider;

    public SettingsPresenter(ScreenContext resources) {
        super(resources);
    }

    @Override
    public void initDependencies(AppComponent appComponent) {
        menu = new MenuFragment();
        menu.config = appComponent.appConfig;
        dataProvider = appComponent.messagingComponent.dependencies();
    }

    @Override
    public void onStart() {
        super.onStart();
        // No app update is known to offer.
        emit(ItemsCommand.SHOW_ITEMS, new DispatchFunction(menu, 15).apply(Optional.empty()));
    }

    @Override
    public void handleAction(RouteEvent event) {
        if (event.type == ItemsActionType.ITEM_CLICKED && ((ValuePair) event.payload).first == MenuItem.GET_IN_TOUCH) {
            ControllerLauncher launcher = new ControllerLauncher(requests, dataProvider.context, getHost().activityRouter);
            disposables.add(launcher.launch(this, new ActionSupplier(9, dataProvider, new InfoContent(menu.config.contacts)),
                    new NavigationConsumer(launcher, 3)).subscribe());
        } else if (event.type == ItemsActionType.ITEM_CLICKED && ((ValuePair) event.payload).first == MenuItem.APPEARANCE) {
            // The appearance page (AppearanceActivity, no screen of its own: -1) keeps and applies the passenger's choice itself.
            app.startup.App.instance.activityRouter.open(com.lanviren.taxi.android.presentation.appearance.AppearanceActivity.class, -1,
                    TransitionType.RIGHT_TO_LEFT);
        } else if (event.type == ItemsActionType.ITEM_CLICKED && ((ValuePair) event.payload).first == MenuItem.SAVED_PLACES) {
            // A new saved place: the place editor (ListItemSupplier 0) with no address yet, shown with the saved places.
            disposables.add(dataProvider.open(this, new ListItemSupplier(dataProvider, new AddressBuilder(null), 0), id -> dataProvider.activityRouter
                    .open(com.lanviren.taxi.passenger.view.PassengerEditPlaceActivity.class, (Integer) id, TransitionType.FROM_BOTTOM)).subscribe());
        }
    }
}
