package social;

import actions.DetailsMessage;

import java.util.function.Consumer;

/** Opens the message's item on the view: kind 0 a contact item, kind 1 a social channel. */
public final class SocialItemAction implements Consumer<Object> {
    public final DetailsMessage message;
    public final int kind;

    public SocialItemAction(DetailsMessage message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        SocialPanelView panelView = (SocialPanelView) view;
        switch (kind) {
            case 0:
                panelView.openItem(message.payload);
                return;
            case 1:
                panelView.openSocial(message.payload);
                return;
            default:
                throw new IllegalStateException("Unknown SocialItemAction kind " + kind);
        }
    }
}
