package com.lanviren.taxi.android.presentation.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.DetailsAction;
import actions.DetailsMessage;

import app.cards.CardsPresenter;
import app.contact.ActivityHost;
import app.di.AppComponent;
import app.route.RouteEvent;
import app.rx.MainSchedulers;
import app.signup.InfoPresenter;
import app.startup.App;
import app.util.LoadResult;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import payloads.SocialPayload;

import social.SocialPanelModel;
import social.SocialPanelView;

import uiutils.ActivityUtils;

import view.ControllerView;

/**
 * The get-in-touch screen: two notices and the lists of contact items and social channels. Its
 * view (app.cards.CardsPresenter, mode 1) binds to these views through ComponentResolver
 * kinds 1 to 4; the rows of its contact list show below the list's view, and a tapped row goes to the screen.
 */
public class GetInTouchActivity extends BaseActivity implements ActivityHost, ControllerView, SocialPanelView {
    public final Lazy<View> titleText = LazyKt.lazy(() -> findViewById(R.id.get_in_touch_title));
    public final Lazy<View> messageText = LazyKt.lazy(() -> findViewById(R.id.get_in_touch_message));
    public final Lazy<View> primaryAction = LazyKt.lazy(() -> findViewById(R.id.get_in_touch_items));
    public final Lazy<View> secondaryAction = LazyKt.lazy(() -> findViewById(R.id.get_in_touch_social));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.activity_get_in_touch);
        // The get-in-touch screen the settings opened this for: its view's events go to it, its commands to the view.
        if (!(hostedScreen instanceof InfoPresenter)) {
            return;
        }
        InfoPresenter screen = (InfoPresenter) hostedScreen;
        // over the session's route, whose router finds the view's icons
        CardsPresenter view = new CardsPresenter(((AppComponent) App.instance.appComponent.parent).accountManager);
        SocialPanelModel model = (SocialPanelModel) view.presenter;
        view.bindView(this);
        ((TextView) findViewById(R.id.get_in_touch_heading)).setText((CharSequence) model.backButton.value);
        screen.disposables.add(view.stateStream.subscribe(event -> screen.handleAction((RouteEvent) event)));
        screen.disposables.add(screen.commandStream.observeOn(MainSchedulers.mainThread).subscribe(command -> {
            Object[] shown = (Object[]) command;
            view.initialize(new DetailsMessage((DetailsAction) shown[0], shown[1]));
            LinearLayout rows = findViewById(R.id.get_in_touch_rows);
            rows.removeAllViews();
            for (Object item : model.itemList.items) {
                TextView row = new TextView(this);
                row.setText((CharSequence) ((LoadResult) item).second);
                row.setPadding(0, 24, 0, 24);
                row.setOnClickListener(tapped -> ((java.util.function.Consumer) model.itemList.listener).accept(item));
                rows.addView(row);
            }
        }));
        screen.start();
    }

    /** Opens a contact: a phone number (tel:) in the dialler, an e-mail address (mailto:) in a mail app. */
    @Override
    public void openItem(Object item) {
        Uri address = Uri.parse((String) item);
        startActivity(new Intent("tel".equals(address.getScheme()) ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO, address));
    }

    @Override
    public void openSocial(Object channel) {
        openItem(channel);
    }

    @Override
    public void send(SocialPayload payload) {
    }
}
