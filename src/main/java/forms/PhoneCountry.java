package forms;

/** The country picked in a phone form, by its region code (such as "DE"). */
public final class PhoneCountry {
    public final String code;

    public PhoneCountry(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
