package app.verification;

/** The account a verification is for, as the user info screen titles it. */
public final class AccountInfo {
    public final String name;
    public final String phone;

    public AccountInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    /** The name, or the phone number when there is no name. */
    public String getTitle() {
        return name != null && !name.isEmpty() ? name : phone;
    }
}
