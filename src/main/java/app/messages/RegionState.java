package app.messages;

import app.media.Avatar;

/** The profile as the edit screen shows it: name, email and picture (null for none). */
public final class RegionState {
    public final String name;
    public final String email;
    public final Avatar avatar;

    public RegionState(String name, String email, Avatar avatar) {
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }
}
