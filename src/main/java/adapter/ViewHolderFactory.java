package adapter;

import screen.ProfileViewHolderCreator;

/** Makes the view holders of one row type: the row layout to inflate and the creator that wraps it. */
public final class ViewHolderFactory {
    public final int layoutId;
    public final int viewType;
    public final ProfileViewHolderCreator creator;

    public ViewHolderFactory(int layoutId, int viewType, ProfileViewHolderCreator creator) {
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.creator = creator;
    }
}
