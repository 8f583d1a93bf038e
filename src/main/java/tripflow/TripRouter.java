package tripflow;

import app.routing.Route;
import app.signup.ScreenViewPresenter;

import device.DeviceServices;

import threading.MainHandler;

import tipsconfig.ScreenCoordinator;

/** Presents the trip screen: the route it runs in, the main-thread handler, and the coordinator of the flow's screens. */
public final class TripRouter implements ScreenViewPresenter {
    public final Route route;
    public final MainHandler handler;
    public final DeviceServices services;
    public ScreenCoordinator coordinator;
    public boolean active;
    public Object data;

    public TripRouter(Route route, MainHandler handler, DeviceServices services) {
        this.route = route;
        this.handler = handler;
        this.services = services;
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
