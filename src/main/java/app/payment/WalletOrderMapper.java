/*
 * Provides RxJava Function steps for redeeming a coupon into a wallet; each instance is bound to a
 * CouponActivationPresenter and a kind. Kind 0 turns the wallet card into a coupon top-up call;
 * its success value passes through two side-effect handlers and is then mapped to a Maybe. Any
 * other kind takes a top-up result, navigates to a screen built with the topped-up amount, and
 * then emits a single marker value.
 */
package app.payment;

import app.tracking.SingletonHolder;
import data.WalletDataSource;
import dto.TopUpResult;
import app.messages.WalletCouponTopUpRequest;
import app.registry.PaymentType2;
import app.presentation3.ScreenFactory;
import handlers.ResponseHandlers;
import mapping.Transformers;
import factory.Dependencies;
import factory.ScreenHandler;
import remote.WalletApi;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import app.model.Card;
import model.Money;

public final class WalletOrderMapper implements Function {
    public final int kind;
    public final CouponActivationPresenter presenter;

    public WalletOrderMapper(CouponActivationPresenter couponActivationPresenter, int i) {
        this.kind = i;
        this.presenter = couponActivationPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Card card = (Card) obj;
                CouponActivationPresenter couponActivationPresenter = this.presenter;
                // The coupon code is read from the presenter when this step runs, not when the
                // mapper is constructed.
                String couponCode = couponActivationPresenter.couponCode;
                WalletApi walletApi = ((WalletDataSource) couponActivationPresenter.walletSource.dataSource).api;
                WalletCouponTopUpRequest walletCouponTopUpRequest = new WalletCouponTopUpRequest();
                // The card is sent as the walletId, together with the coupon code.
                walletCouponTopUpRequest.walletId = card;
                walletCouponTopUpRequest.code = couponCode;
                return walletApi.client.service.topUpWithCoupon(walletCouponTopUpRequest)
                        .doOnSuccess(new ResponseHandlers(8))
                        .doOnSuccess(new WalletSetupHandler(couponActivationPresenter, 4))
                        .flatMapMaybe(new Transformers(24));
            default:
                TopUpResult topUpResult = (TopUpResult) obj;
                CouponActivationPresenter couponActivationPresenter2 = this.presenter;
                Dependencies walletUseCase = couponActivationPresenter2.walletUseCase;
                Money money = topUpResult.amount;
                PaymentType2 couponField = couponActivationPresenter2.walletState.paymentType;
                // ignoreElement discards the navigation's own result. After the navigation
                // completes, the Maybe emits SingletonHolder.INSTANCE, so downstream learns only
                // that the screen flow has finished; a failed navigation fails the Maybe.
                return walletUseCase.navigate(couponActivationPresenter2,
                        new ScreenFactory(walletUseCase, couponField, money, null),
                        new ScreenHandler(walletUseCase, 10)).ignoreElement().andThen(Maybe.just(SingletonHolder.INSTANCE));
        }
    }
}
