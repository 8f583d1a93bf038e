package presentation;

/** The name and phone of the person to pick up. */
public final class PickupDetails {
    public final String name;
    public final String phone;

    public PickupDetails(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
