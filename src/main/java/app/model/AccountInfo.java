package app.model;

/** The signed-in passenger's account as the app's settings keep it: how to reach them and the name they go by. */
public final class AccountInfo {
    public String contact;
    public String displayName;
}
