package app.userinfo;

import android.view.View;

/** The three views of one labelled input on the user info screen: its label, its field and its error line. */
public final class UserInfoState {
    public final View first;
    public final View second;
    public final View third;

    public UserInfoState(View first, View second, View third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
