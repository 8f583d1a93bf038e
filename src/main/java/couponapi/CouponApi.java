package couponapi;

import dto.CouponValidationRequest;

import io.reactivex.rxjava3.core.Single;

/** The wallet coupon endpoints, reached through gateway.service. */
public final class CouponApi {
    public final Gateway gateway;

    public CouponApi(CouponService service) {
        this.gateway = new Gateway(service);
    }

    /** Holds the REST service the calls go through. */
    public static final class Gateway {
        public final CouponService service;

        public Gateway(CouponService service) {
            this.service = service;
        }
    }

    /** The REST calls on wallet coupons; each answers with an api.ApiResponse. */
    public interface CouponService {
        Single<api.ApiResponse> validateCoupon(CouponValidationRequest request);

        Single<api.ApiResponse> activateCoupon(CouponValidationRequest request);
    }
}
