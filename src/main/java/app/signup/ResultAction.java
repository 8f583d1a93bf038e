/*
 * Completion action for a ResourceHolder's requests, with kind choosing what to reset. Kinds 0, 1
 * and 3 clear a pending load, save or sync reference; kind 0 also clears busy, and kind 3 hides
 * progress. Kind 2 and kinds above 3 only clear the busy state.
 */
package app.signup;

import io.reactivex.rxjava3.functions.Action;

import app.payment.ResourceHolder;
import app.views.PhoneViewEvent;

public final class ResultAction implements Action {

	public final int kind;
	public final ResourceHolder target;

	public ResultAction(ResourceHolder apiHelper, int n) {
		this.kind = n;
		this.target = apiHelper;
	}

	@Override
	public final void run() {

		switch (this.kind) {
			case 0: {
				ResourceHolder resourceHolder = this.target;
				resourceHolder.pendingLoad = null;
				resourceHolder.setBusy(false);
				return;
			}
			case 1:
				this.target.pendingSave = null;
				return;

			case 2:
				this.target.setBusy(false);
				return;
			case 3: {
				ResourceHolder resourceHolder = this.target;
				resourceHolder.pendingSync = null;
				resourceHolder.emit(PhoneViewEvent.SHOW_PROGRESS, Boolean.FALSE);
				return;
			}
			default:
				this.target.setBusy(false);
				return;
		}
	}
}
