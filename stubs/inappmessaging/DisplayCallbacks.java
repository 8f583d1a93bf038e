// Stand-in for Firebase In-App Messaging: the callbacks of a shown message.
package inappmessaging;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** The shown message with the logger its clicks and dismissals are reported to. */
public final class DisplayCallbacks {
    public final MetricsLogger metricsLogger;
    public final Message message;

    public DisplayCallbacks(MetricsLogger metricsLogger, Message message) {
        this.metricsLogger = metricsLogger;
        this.message = message;
    }

    /** A shown message. */
    public static final class Message {
        public final CampaignMetadata campaignMetadata;

        public Message(CampaignMetadata campaignMetadata) {
            this.campaignMetadata = campaignMetadata;
        }
    }

    /** The campaign a message belongs to. */
    public static final class CampaignMetadata {
        public final String campaignId;
        public final boolean isTestMessage;

        public CampaignMetadata(String campaignId, boolean isTestMessage) {
            this.campaignId = campaignId;
            this.isTestMessage = isTestMessage;
        }
    }

    /** Hears a click on a shown message's action. */
    public interface ClickListener {
        void messageClicked(Message message, fiamactions.ClickAction action);
    }

    /** Hears a shown message's dismissal. */
    public interface DismissListener {
        void messageDismissed(Message message);
    }

    /** Listeners registered for clicks and dismissals, each with the executor it is told on. */
    public static final class ListenerRegistry {
        public final Map<ClickListener, Executor> clickListeners = new LinkedHashMap<>();
        public final Map<DismissListener, Executor> dismissListeners = new LinkedHashMap<>();
    }

    /** Reports message events; analytics is not present, so they go to the log. */
    public static final class MetricsLogger {
        public final Object installations;
        public final Executor executor;
        public final ListenerRegistry listenerRegistry = new ListenerRegistry();

        public MetricsLogger(Object installations, Executor executor) {
            this.installations = installations;
            this.executor = executor;
        }

        public void logEvent(Message message, String event, boolean countsAsImpression) {
            Log.d("FIAM.Headless", "event " + event + " for campaign " + message.campaignMetadata.campaignId
                    + (countsAsImpression ? " (impression)" : ""));
        }
    }
}
