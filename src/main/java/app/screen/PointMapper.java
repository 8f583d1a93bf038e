package app.screen;

import places.AddressPoint;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a resolved place into a route point. Kind 8: the address the search resolved for a chosen
 * hint (value) becomes an ADDRESS_POINT; a resolved address without a title takes the hint's label.
 */
public final class PointMapper implements Function {
    public final int kind;
    public final Object owner;
    public final Object value;

    public PointMapper(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object apply(Object resolved) {
        if (kind != 8) {
            throw new IllegalStateException("kind " + kind);
        }
        Address3 address = (Address3) resolved;
        if (address.title == null) {
            address.title = ((AddressPoint) value).label;
        }
        AddressBuilder builder = new AddressBuilder(AddressType.ADDRESS_POINT);
        builder.address = address;
        return builder;
    }
}
