package forms;

import java.util.function.BiConsumer;

/** A phone entry form: the chosen country and the callback receiving (field, value). */
public final class PhoneForm {
    public PhoneCountry country;
    public final BiConsumer callback;

    public PhoneForm(PhoneCountry country, BiConsumer callback) {
        this.country = country;
        this.callback = callback;
    }
}
