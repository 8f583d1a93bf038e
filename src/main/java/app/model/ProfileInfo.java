package app.model;

/** A profile of the signed-in user, by id. */
public final class ProfileInfo {
    public final String id;

    public ProfileInfo(String id) {
        this.id = id;
    }
}
