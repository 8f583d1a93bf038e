package social;

import java.util.function.Consumer;

import payloads.SocialPayload;

/** Sends the payload through the view (kind 0). */
public final class SocialSendAction implements Consumer<Object> {
    public final SocialPayload payload;
    public final int kind;

    public SocialSendAction(SocialPayload payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown SocialSendAction kind " + kind);
        }
        ((SocialPanelView) view).send(payload);
    }
}
