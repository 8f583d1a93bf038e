package screen;

/** Creates the view holders of the profile screen's rows; one instance serves every list. */
public final class ProfileViewHolderCreator {
    public static final ProfileViewHolderCreator instance = new ProfileViewHolderCreator();

    private ProfileViewHolderCreator() {
    }
}
