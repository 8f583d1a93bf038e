package app.dropoff;

import app.model.AddressBuilder;

/** A drop-off the checkout offers ready-made (a saved or recent place): its point and title. */
public final class DropoffOption {
    public final AddressBuilder point;
    public final String title;

    public DropoffOption(AddressBuilder point, String title) {
        this.point = point;
        this.title = title;
    }
}
