package app.ui.state;

import app.model.Address3;

/** What the saved-place editor shows: the place's address, the driver instructions and the address line. */
public final class PlaceInfo {
    public final Address3 address;
    public final String instructions;
    public final String addressLine;

    public PlaceInfo(Address3 address, String instructions, String addressLine) {
        this.address = address;
        this.instructions = instructions;
        this.addressLine = addressLine;
    }
}
