package app.actions;

import app.connection2.UrlConnectionManager;
import app.server.UrlRegistry;
import app.signup.TripContext;
import app.urls.Candidate;

import java.util.Collections;
import java.util.List;

import settings.ConfigHolder;

/**
 * The url source the communication client starts dialling with (kind 22): a registry of the urls
 * the url manager selects from the remote config at the moment this is made (the app's url manager
 * is made at the first such moment), or of none while no url manager runs.
 */
public final class ClientAction extends TripContext {
    public final ConfigHolder config;
    public final int kind;

    public ClientAction(ConfigHolder config, int kind) {
        super(selectedUrls());
        this.config = config;
        this.kind = kind;
    }

    /** Makes the app's url manager when the link first asks for its urls and none is made yet (App.onCreate sets it). */
    public static Runnable makeUrlManager;

    private static UrlRegistry selectedUrls() {
        if (UrlConnectionManager.instance == null && makeUrlManager != null) {
            makeUrlManager.run();
        }
        UrlConnectionManager manager = UrlConnectionManager.instance;
        List<Candidate> urls = manager == null ? Collections.emptyList() : manager.selectUrls();
        return new UrlRegistry(urls.toArray(new Candidate[0]));
    }
}
