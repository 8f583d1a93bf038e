// Stand-in for Firebase In-App Messaging: the action of a clicked message.
package fiamactions;

/** What a click on a message opens. */
public final class ClickAction {
    public final String actionUrl;

    public ClickAction(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
