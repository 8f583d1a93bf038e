package app.startup;

import app.core.ApplicationComponent;

import base.BaseActivity;

/** An activity of the startup sequence; component is the application's root component. */
public abstract class StartupActivity extends BaseActivity {
    public ApplicationComponent component;
}
