package detail;

import app.navigation.Navigator;
import app.routing.Route;
import app.signup.ScreenViewPresenter;

import launch.ExternalLauncher;

/** Presents the order detail screen: the route it runs in, the launcher of outside links and the navigator. */
public final class OrderDetailRouter implements ScreenViewPresenter {
    public final Route route;
    public final ExternalLauncher launcher;
    public final Navigator navigator;
    public boolean active;
    public Object data;

    public OrderDetailRouter(Route route, ExternalLauncher launcher, Navigator navigator) {
        this.route = route;
        this.launcher = launcher;
        this.navigator = navigator;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }
}
