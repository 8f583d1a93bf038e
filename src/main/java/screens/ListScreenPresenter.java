package screens;

import entities.ScreenState;

/** A list screen's presenter; state is what the list shows. */
public abstract class ListScreenPresenter {
    public ScreenState state;
}
