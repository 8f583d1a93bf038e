/*
 * Handles emissions for a mode-0 TimeZoneTracker and writes identity properties into that
 * tracker's analytics sink. Kind 0 reacts to user-profile emissions and kind 1 to filtered session
 * states. Both ignore the emitted value and read the current profile or session id from the
 * AppModel. Both do nothing once the tracker's context is null after stop.
 */
package app.connectivity;

import app.crypto.Utf8ByteTransform;
import app.dispatch.CacheHelpers;
import holder.ResourceHolder;
import app.messages.UserProfile;
import app.places.EventSink;
import app.tracking.SingletonHolder;

import app.util.CollectionUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.nio.charset.Charset;

import model.AppModel;

import app.model.Card;
import model.SessionData;

public final class UserIdentityListener implements Consumer {
    public final int kind;
    public final AppModel analytics;
    public final TimeZoneTracker owner;

    public UserIdentityListener(TimeZoneTracker timeZoneTracker, AppModel appModel, int kind) {
        this.kind = kind;
        this.owner = timeZoneTracker;
        this.analytics = appModel;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.kind) {
            case 0: {
                // The emitted value is unused; the current profile is read instead.
                SingletonHolder singletonHolder = (SingletonHolder) arg;
                TimeZoneTracker timeZoneTracker = this.owner;
                SessionData userProfile = (UserProfile) this.analytics.userProfile;
                if (userProfile != null && CollectionUtils.isPresent(userProfile.identity)) {
                    // Only a truncated hash of the prefixed identity is reported
                    String prefixed = CacheHelpers.appendText("secret:", userProfile.identity);
                    Charset charset = Utf8ByteTransform.UTF_8;
                    // The prefixed identity is UTF-8 encoded, transformed and encoded to text, and
                    // the first 16 characters are sent. The encoded text must therefore have at
                    // least 16 characters, or substring throws.
                    String phoneKey = CollectionUtils.encode(new ResourceHolder(12).transform(prefixed.getBytes(charset))).substring(0, 16);
                    EventSink eventSink = (EventSink) timeZoneTracker.context;
                    if (eventSink != null) {
                        eventSink.put("USER_PHONE_KEY", phoneKey);
                    }
                }
                return;
            }
            default: {
                // Any emitted value triggers the same update with the current session id; a null
                // id leaves the sink unchanged.
                Boolean active = (Boolean) arg;
                TimeZoneTracker timeZoneTracker = this.owner;
                Card card = this.analytics.sessionId;
                if (card != null) {
                    String sessionId = card.toString();
                    EventSink eventSink = (EventSink) timeZoneTracker.context;
                    if (eventSink != null) {
                        eventSink.put("USER_SESSION_ID_KEY", sessionId);
                    }
                }
                return;
            }
        }
    }
}
