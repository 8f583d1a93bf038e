package screens;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The screens a flow asks to show, in order, for its host to show them. */
public class ScreenModel {
    public final PublishSubject<Object> screens = PublishSubject.create();
}
