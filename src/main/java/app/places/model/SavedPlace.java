package app.places.model;

import app.model.AddressBuilder;

/** A place the passenger saved: its id, its address, the instructions for the driver and when it was last saved (epoch ms). */
public final class SavedPlace {
    public final int id;
    public final AddressBuilder place;
    public final String instructions;
    public final long savedAt;

    public SavedPlace(int id, AddressBuilder place, String instructions, long savedAt) {
        this.id = id;
        this.place = place;
        this.instructions = instructions;
        this.savedAt = savedAt;
    }
}
