/*
 * Turns an Integer into navigation: accept casts the launcher's scheduler to ActivityRouter and
 * opens an activity with that number, and kind picks the activity and the transition. Kind 0 opens
 * feedback details and kind 3 the get-in-touch screen, both sliding right to left. Kind 1 opens
 * the image viewer from the bottom. Kinds 2 and 4, and any other value, open the region picker
 * from the bottom.
 */
package app.presentation3;

import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;

import app.router.ActivityRouter;


import java.util.function.Consumer;

import transition.TransitionType;

public final class NavigationConsumer implements Consumer {
    public final int kind;
    public final ControllerLauncher navigator;

    @Override
    public final Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        return Consumer.super.andThen(consumer);
    }

    public NavigationConsumer(ControllerLauncher controllerLauncher, int i) {
        this.kind = i;
        this.navigator = controllerLauncher;
    }

    @Override
    public final void accept(Object obj) {
        final int condition = this.kind;
        // A non-Integer argument throws ClassCastException here, before any navigation.
        final Integer num = (Integer) obj;
        final ControllerLauncher controllerLauncher = this.navigator;
        switch (condition) {
            case 0:
                // Throws NullPointerException when the launcher is null, so no route is attempted.
                controllerLauncher.getClass();
                ((ActivityRouter) controllerLauncher.scheduler).open(FeedbackDetailsActivity.class, num, TransitionType.RIGHT_TO_LEFT);
                return;
            case 1:
                controllerLauncher.getClass();
                ((ActivityRouter) controllerLauncher.scheduler).open(ViewImageActivity.class, num, TransitionType.FROM_BOTTOM);
                return;
            case 2:
                controllerLauncher.getClass();
                ((ActivityRouter) controllerLauncher.scheduler).open(RegionPickerActivity.class, num, TransitionType.FROM_BOTTOM);
                return;
            case 3:
                controllerLauncher.getClass();
                ((ActivityRouter) controllerLauncher.scheduler).open(GetInTouchActivity.class, num, TransitionType.RIGHT_TO_LEFT);
                return;
            case 4:
                controllerLauncher.getClass();
                ((ActivityRouter) controllerLauncher.scheduler).open(RegionPickerActivity.class, num, TransitionType.FROM_BOTTOM);
                return;
            // Unknown kinds fall back to the same region picker route as kinds 2 and 4.
            default:
                controllerLauncher.getClass();
                ((ActivityRouter) controllerLauncher.scheduler).open(RegionPickerActivity.class, num, TransitionType.FROM_BOTTOM);
                return;
        }
    }
}
