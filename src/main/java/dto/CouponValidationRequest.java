package dto;

import model.EntityId;

/** Asks the server to validate (or activate) one wallet coupon; it carries only the coupon's id. */
public final class CouponValidationRequest {
    public EntityId couponId;
}
