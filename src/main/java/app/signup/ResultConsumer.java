/*
 * Reactive consumers that push results into one ResourceHolder's view state, with kind choosing
 * the reaction. Subscription hooks mark the holder busy or show progress, and update and delete
 * results show success or failure. Connection errors show an error, Optional phone codes fill the
 * phone or emergency code, and a referral code shows success.
 */
package app.signup;

import app.api.ErrorCodes;
import app.model.DeleteFailure;
import app.model.UpdateResult;
import app.payment.ResourceHolder;
import app.places.PhoneCode;
import app.views.ProfileAction;
import app.referral.ReferralCode;
import app.views.PhoneViewEvent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class ResultConsumer
	implements Consumer {

	public final int kind;
	public final ResourceHolder target;

	public ResultConsumer(ResourceHolder resourceHolder, int n) {
		this.kind = n;
		this.target = resourceHolder;
	}

	@Override
	public final void accept(Object obj) {
		switch (this.kind) {
			case 0: {
				Disposable disposable = (Disposable) obj;
				this.target.setBusy(true);
				return;
			}
			case 1: {
				UpdateResult updateResult = (UpdateResult) obj;
				ResourceHolder resourceHolder = this.target;
				// Only UPDATED counts as success; every other result goes to onUpdateFailed with
				// that value.
				if (updateResult == UpdateResult.UPDATED) {
					resourceHolder.onUpdateSucceeded();
				} else {
					resourceHolder.onUpdateFailed(updateResult);
				}
				return;
			}
			case 2: {
				Throwable throwable = (Throwable) obj;
				ResourceHolder presenter = this.target;
				// Errors classified as 4 are not logged, but the connection error is shown in
				// every case.
				if (ErrorCodes.classify(throwable) != 4) {
					presenter.logger.logError(throwable);
				}
				presenter.show(PhoneViewEvent.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
				return;
			}
			case 3: {
				Boolean b = (Boolean) obj;
				this.target.emit(PhoneViewEvent.SHOW_PROGRESS, b);
				return;
			}
			case 4: {
				Optional optional = (Optional) obj;
				ResourceHolder resourceHolder = this.target;
				PhoneCode phoneCode = (PhoneCode) optional.orElse(null);
				// An empty Optional leaves the stored code and the view unchanged.
				if (phoneCode != null) {
					resourceHolder.emergencyPhoneCode = phoneCode;
					resourceHolder.emit(PhoneViewEvent.SET_EMERGENCY_PHONE_CODE, phoneCode);
				}
				return;
			}
			case 5: {
				Optional optional = (Optional) obj;
				ResourceHolder resourceHolder = this.target;
				PhoneCode phoneCode = (PhoneCode) optional.orElse(null);
				if (phoneCode != null) {
					resourceHolder.phoneCode = phoneCode;
					resourceHolder.emit(PhoneViewEvent.SET_PHONE_CODE, phoneCode);
				}
				return;
			}
			case 6: {
				ReferralCode referralCode = (ReferralCode) obj;
				this.target.showAction(ProfileAction.SHOW_REFERRAL_CODE_SUCCESS, referralCode);
				return;
			}
			case 7: {
				Boolean b = (Boolean) obj;
				// The Boolean's value is not read, so any emission asks for delete confirmation.
				this.target.showAction(ProfileAction.REQUEST_DELETE_PROFILE_CONFIRMATION, null);
				return;
			}
			case 8: {
				Disposable disposable = (Disposable) obj;
				this.target.emit(PhoneViewEvent.SHOW_PROGRESS, Boolean.TRUE);
				return;
			}
			case 9: {
				DeleteFailure deleteFailure = (DeleteFailure) obj;
				this.target.showAction(ProfileAction.SHOW_DELETE_PROFILE_FAILURE, deleteFailure);
				return;
			}
			// Like kind 0, the default marks the holder busy on subscription.
			default: {
				Disposable disposable = (Disposable) obj;
				this.target.setBusy(true);
				return;
			}
		}
	}
}
