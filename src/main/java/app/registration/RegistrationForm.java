package app.registration;

import android.app.Activity;
import android.content.Intent;

import app.dispatch.SwitchSupplier;
import app.event.ProfileEditEvent;
import app.payment.ResourceHolder;
import app.messages.ActionKind;
import app.messages.ScreenMessage;
import app.presentation2.ScreenPresenter;
import app.protocol.SessionData;
import app.route.RouteEvent;
import app.rx.MainSchedulers;
import app.startup.App;
import app.views.PhoneViewEvent;

import com.lanviren.taxi.android.R;

import uiutils.ActivityUtils;

/**
 * The registration form of a passenger the server has just registered (its sign-in answer's session data says so): the profile
 * form (app.presentation2.ScreenPresenter mode 0, its views read by SelectorFunction 14 to 30) on the user info screen, which is a
 * RegistrationView. Save, once a name is typed, sends the name and e-mail to the server (RegisterProfileRequest, the app's own),
 * which keeps them as the passenger's profile; the home screen follows.
 */
public final class RegistrationForm {
    private RegistrationForm() {
    }

    /** Shows the form on the activity, for the launch's user info screen: the form is the screen's controller (SwitchSupplier 12). */
    public static void show(Activity activity, ResourceHolder screen) {
        ActivityUtils.setLayout(activity, R.layout.activity_registration);
        ((android.widget.TextView) activity.findViewById(R.id.registration_name_label))
                .setText(((app.strings.LocalizedStrings) locator.Components.INSTANCE.get(locator.ServiceLocator.class).texts()).getName());
        ScreenPresenter form = (ScreenPresenter) new SwitchSupplier(screen, 12).get();
        form.bindView(activity);
        // the form's save (hidden until the form may be saved) shows on the plain view, disabled until a name is typed
        ((RegistrationState) form.presenter).saveButton.setVisible(true);
        form.initialize(new ScreenMessage(ActionKind.SAVE_ENABLED, false));
        String[] typed = {"", ""};
        // while the screen is busy (its save running) Save stays disabled
        form.disposables.add(screen.commands().filter(command -> command[0] == PhoneViewEvent.SHOW_PROGRESS)
                .observeOn(MainSchedulers.mainThread).subscribe(command -> form.initialize(new ScreenMessage(ActionKind.SAVE_ENABLED,
                        command[1] != Boolean.TRUE && !typed[0].isEmpty()))));
        form.disposables.add(form.stateStream.subscribe(event -> {
            RouteEvent shown = (RouteEvent) event;
            if (shown.type == ProfileEditEvent.NAME_CHANGED) {
                typed[0] = ((String) shown.payload).trim();
                form.initialize(new ScreenMessage(ActionKind.SAVE_ENABLED, !typed[0].isEmpty()));
            } else if (shown.type == ProfileEditEvent.EMAIL_CHANGED) {
                typed[1] = ((String) shown.payload).trim();
            } else if (shown.type == ProfileEditEvent.SAVE && !typed[0].isEmpty()) {
                save(activity, screen, typed[0], typed[1].isEmpty() ? null : typed[1]);
            }
        }));
    }

    /** The name and e-mail saved at the server (the screen's saveProfile) open home, and the update ends the screen. */
    private static void save(Activity activity, ResourceHolder screen, String name, String email) {
        SessionData profile = App.instance.growthSession.clock.sessionData;
        screen.saveProfile(name, email, () -> {
            profile.registering = false;
            activity.startActivity(new Intent().setClassName(activity, "com.lanviren.taxi.passenger.view.PassengerMainActivity"));
        });
    }
}
