package app.signup;

import androidx.lifecycle.MutableLiveData;

/** The view state of a screen that shows a loading indicator: whether it is loading. */
public class ScreenState {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
}
