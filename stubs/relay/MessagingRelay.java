// Stand-in for a Firebase Messaging internal (firebase-messaging is not on the class path): relays
// messages through the bridge it was made with.
package relay;

import bridge.MessagingBridge;

public final class MessagingRelay {
    public final MessagingBridge bridge;

    public MessagingRelay(MessagingBridge bridge) {
        this.bridge = bridge;
    }
}
