// Stand-in for Firebase In-App Messaging: its API client.
package inappmessaging;

import android.content.Context;
import javax.inject.Provider;

/** What a campaign fetch needs: the Firebase app, a context and the gRPC client. */
public final class ApiClient {
    public final Context context;
    public final App app;
    public final ProviderInstaller providerInstaller;
    public final Provider<CampaignGrpcClient> grpcClientProvider;

    public ApiClient(Context context, App app, Provider<CampaignGrpcClient> grpcClientProvider) {
        this.context = context;
        this.app = app;
        this.providerInstaller = new ProviderInstaller(context);
        this.grpcClientProvider = grpcClientProvider;
    }

    /** Installs the security provider in its context. */
    public static final class ProviderInstaller {
        public final Context context;

        ProviderInstaller(Context context) {
            this.context = context;
        }
    }

    /** The Firebase app and its options. */
    public static final class App {
        public final Options options;
        public volatile boolean deleted;

        public App(Options options) {
            this.options = options;
        }

        public void ensureActive() {
            if (deleted) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
        }
    }

    /** The Firebase project's ids. */
    public static final class Options {
        public final String applicationId;
        public final String senderId;

        public Options(String applicationId, String senderId) {
            this.applicationId = applicationId;
            this.senderId = senderId;
        }
    }
}
