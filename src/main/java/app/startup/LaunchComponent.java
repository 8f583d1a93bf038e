package app.startup;

import app.inject.InstanceProvider;

/**
 * The part of the object graph the launch screens take their controllers from: presenters holds
 * one provider for each screen's controller. The graph fills it in when it builds the launch.
 */
public final class LaunchComponent {
    public final Presenters presenters = new Presenters();

    /** Providers of the launch screens' controllers; each get() builds the controller for one screen. */
    public static final class Presenters {
        /** Controller of a message screen (the demo and progress screens). */
        public InstanceProvider screenProvider;
        /** Controller of the user info screen. */
        public InstanceProvider userInfoProvider;
        /** Controller of the resource screen. */
        public InstanceProvider resourceProvider;
        /** Controller of the service screen. */
        public InstanceProvider serviceProvider;
        /** Controller of the update screen. */
        public InstanceProvider updateProvider;
    }
}
