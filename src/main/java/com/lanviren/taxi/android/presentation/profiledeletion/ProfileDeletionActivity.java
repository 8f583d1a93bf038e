package com.lanviren.taxi.android.presentation.profiledeletion;

import android.os.Bundle;
import android.view.View;

import app.profiledeletion.ProfileDeletionHolder;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_profile_deletion);
    }
}
