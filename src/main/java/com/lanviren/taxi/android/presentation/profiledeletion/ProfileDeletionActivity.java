package com.lanviren.taxi.android.presentation.profiledeletion;

import android.os.Bundle;
import android.view.View;

import app.inject.ComponentResolver;
import app.messages.DeleteProfileRequest;
import app.profiledeletion.ProfileDeletionHolder;
import app.session.AuthCompletionAction;
import app.session.GrowthSession;
import app.startup.App;
import app.strings.LocalizedStrings;
import app.widget.ButtonWidget;
import app.widget.InputWidget;
import app.widget.TextWidget;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import locator.Components;
import locator.ServiceLocator;

import uiutils.ActivityUtils;

/**
 * The profile deletion screen: a title, the confirmation input, a message and the delete button,
 * bound through ComponentResolver kinds 8 to 11.
 */
public class ProfileDeletionActivity extends BaseActivity implements ProfileDeletionHolder {
    public final Lazy<View> titleText = LazyKt.lazy(() -> findViewById(R.id.profile_deletion_title));
    public final Lazy<View> inputField = LazyKt.lazy(() -> findViewById(R.id.profile_deletion_input));
    public final Lazy<View> messageText = LazyKt.lazy(() -> findViewById(R.id.profile_deletion_message));
    public final Lazy<View> actionButton = LazyKt.lazy(() -> findViewById(R.id.profile_deletion_button));

    /**
     * Asks whether to delete the account (its title and message), with the reason the passenger may type; the button
     * deletes the profile at the server (DeleteProfileRequest, the app's own, by the session's installation) and the
     * session ends as a log out does: the passenger goes to sign-in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_profile_deletion);
        LocalizedStrings texts = (LocalizedStrings) Components.INSTANCE.get(ServiceLocator.class).texts();
        ((TextWidget) new ComponentResolver(8).apply(this)).setText(texts.deleteAccountTitle());
        InputWidget reason = (InputWidget) new ComponentResolver(9).apply(this);
        reason.setHint(texts.getReasonLabel());
        ((TextWidget) new ComponentResolver(10).apply(this)).setText(texts.deleteAccountMessage());
        ButtonWidget delete = (ButtonWidget) new ComponentResolver(11).apply(this);
        delete.setText(texts.deleteAccount());
        delete.setOnClickListener(button -> {
            GrowthSession session = App.instance.growthSession;
            DeleteProfileRequest request = new DeleteProfileRequest();
            request.installation = session.installationId == null ? null : session.installationId.toString();
            String typed = reason.getText().toString().trim();
            request.reason = typed.isEmpty() ? null : typed;
            delete.setEnabled(false);
            session.sendRequest(request).doOnComplete(new AuthCompletionAction(session, 13))
                    .doOnComplete(new AuthCompletionAction(session, 10))
                    .subscribe(() -> { }, error -> {
                        logger.error("Profile deletion failed.", error);
                        runOnUiThread(() -> delete.setEnabled(true));
                    });
        });
    }
}
