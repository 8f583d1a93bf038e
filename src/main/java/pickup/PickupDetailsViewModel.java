package pickup;

/** The pickup details form: the name and phone of the person to pick up. */
public final class PickupDetailsViewModel {
    public final FormField nameField = new FormField();
    public final FormField phoneField = new FormField();
}
