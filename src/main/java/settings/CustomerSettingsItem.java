package settings;

/** A row of the customer settings list: the setting it shows. */
public final class CustomerSettingsItem {
    public final Object value;

    public CustomerSettingsItem(Object value) {
        this.value = value;
    }
}
