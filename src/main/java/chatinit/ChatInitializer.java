/*
 * Function0 factory: each invoke builds a new wrapper around one view of the chat activity, chosen
 * by kind and found by its layout id; the wrapper types match what ChatPresenter casts the input,
 * message list and send button to.
 */
package chatinit;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;

import db.PaymentCard;
import db.RegionPicker;

import kotlin.jvm.functions.Function0;

import widget.SettingsState;

/** The lazily built parts of the chat screen, one per kind: 0 the text input, 1 the messages, 2 the send button. */
public final class ChatInitializer implements Function0<Object> {
    public final ChatActivity activity;
    public final int kind;

    public ChatInitializer(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new SettingsState(activity, R.id.chat_input);
            case 1:
                return new RegionPicker(activity, R.id.chat_messages);
            case 2:
                return new PaymentCard(activity, R.id.chat_send);
            // Kinds outside 0 to 2 fail only when invoked, not when the initializer is made.
            default:
                throw new IllegalArgumentException("ChatInitializer: unknown kind " + kind);
        }
    }
}
