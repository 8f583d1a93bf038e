package wallet;

import model.EntityId;

/**
 * A wallet coupon the passenger activates: its id, its code and, once the server has validated
 * it, the validation answer (null until then), so a second activation does not validate again.
 */
public final class Coupon {
    public final EntityId id;
    public final String code;
    public Object validation;

    public Coupon(EntityId id, String code) {
        this.id = id;
        this.code = code;
    }
}
