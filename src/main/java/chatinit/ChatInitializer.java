/*
 * A lazy builder that never returns a part: invoke throws IllegalArgumentException for kinds
 * outside 0 to 2 and IllegalStateException for kinds 0 to 2.
 */
package chatinit;

import com.lanviren.taxi.android.presentation.chat.ChatActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the chat screen, one per kind (0 to 2). */
public final class ChatInitializer implements Function0<Object> {
    public final ChatActivity activity;
    public final int kind;

    public ChatInitializer(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The range is checked first, so an unknown kind gives a different exception from a known
        // one.
        if (kind < 0 || kind > 2) {
            throw new IllegalArgumentException("ChatInitializer: unknown kind " + kind);
        }
        throw new IllegalStateException("ChatInitializer kind " + kind + ": this part is not built on this screen");
    }
}
