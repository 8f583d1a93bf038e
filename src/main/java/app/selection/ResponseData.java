package app.selection;

import app.model.Address3;

import java.util.Objects;

/** A chosen stop of an order: its address and whether it is exact (not an estimate); EMPTY when none. */
public final class ResponseData {
    public static final ResponseData EMPTY = new ResponseData(null, false);

    public final Address3 address;
    public final boolean exact;

    public ResponseData(Address3 address, boolean exact) {
        this.address = address;
        this.exact = exact;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResponseData)) {
            return false;
        }
        ResponseData data = (ResponseData) other;
        return exact == data.exact && Objects.equals(address, data.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, exact);
    }
}
