package core;

import java.util.ArrayList;
import java.util.List;

import app.payment.WalletMenuPresenter;
import io.reactivex.rxjava3.functions.Function9;
import menu.MenuItem;

/**
 * Combines the side menu's nine sources into its items (kind 16). The values come in this order:
 * shown wallet, checkout, order, whether any wallet exists, refresh tick, companies, whether the
 * wallet onboarding was stored as seen, the wallet flag, the driver sign-up page ("" for none).
 * Payment methods, trips, profile, referrals and settings are always listed; the wallet when the
 * wallet flag is on or a wallet exists; "become a driver" when a sign-up page is known. The
 * presenter learns whether wallet onboarding is still due and the sign-up page to open.
 */
public final class ScreenCombiner implements Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
    public final WalletMenuPresenter presenter;
    public final int kind;

    public ScreenCombiner(WalletMenuPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object wallet, Object checkout, Object order, Object anyWallet, Object tick, Object companies,
            Object onboardingStored, Object flag, Object driverSignUpPage) {
        boolean walletsPresent = (Boolean) anyWallet;
        boolean onboardingSeen = (Boolean) onboardingStored;
        boolean walletFlag = (Boolean) flag;
        String driverPage = (String) driverSignUpPage;

        presenter.onboardingPending = !walletsPresent && !onboardingSeen;
        presenter.becomeDriverUrl = driverPage.isEmpty() ? null : driverPage;

        List<MenuItem> items = new ArrayList<>();
        items.add(MenuItem.PAYMENT_METHODS);
        if (walletFlag || walletsPresent) {
            items.add(MenuItem.WALLET);
        }
        items.add(MenuItem.MY_TRIPS);
        items.add(MenuItem.PROFILE);
        items.add(MenuItem.REFERRALS);
        items.add(MenuItem.SETTINGS);
        if (presenter.becomeDriverUrl != null) {
            items.add(MenuItem.BECOME_DRIVER);
        }
        return items;
    }
}
