/*
 * Bundles small callbacks for reactive chains, a Play services failure listener and Android device
 * probes, with kind, fixed at construction, choosing what each interface method does.
 * apply(Object) maps startup, auth, availability, load and update results to events, values or
 * Completables. test(Object) classifies errors and flags, and extract reads app and device facts
 * from a Context as strings. The two-argument apply and test filter lists, link selections and
 * compare phone codes. The instance holds no state beyond kind.
 */
package app.signup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.auth.AuthenticationScope;
import app.messages.AvailabilityStatus;
import app.callbacks.BasePresenter;
import com.google.android.gms.tasks.OnFailureListener;
import checks.Checks;
import load.LoadResult;
import app.api.ErrorCodes;
import app.event.CompanyEvent;
import app.event.OperationEvent;
import app.event.ProfileEvent;
import app.event.ReadyEvent;
import app.event.RefreshEvent;
import app.event.UpdateEvent;
import adapter.Marker;
import app.markers.MarkerMapper;
import app.messages.AppUpdateInfo;
import app.messages.UpdateOrderPassengerResponse;
import app.payload.Payload;
import app.model.ProfileInfo;
import app.modules.ModuleConfig;
import app.places.PhoneCode;
import app.selection.Selection;
import app.startup.StartupState;
import app.startup.StartupStep;
import app.transform.TextTransformer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;

import java.util.Optional;

import java.util.Collections;
import java.util.List;

public final class MappingFunction implements OnFailureListener, Predicate, Function, MarkerMapper, BiFunction, TextTransformer, BiPredicate {

	public final int kind;


	public MappingFunction(int n) {
		this.kind = n;
	}

	/**
	 * Failures are ignored; the listener body is empty.
	 */
	@Override
	public void onFailure(Exception exception) {
	}

	@Override
	public Object apply(Object object) {
		switch (this.kind) {
			// Kinds 3, 24, 25, 27 and the default read their input only through a cast and
			// complete at once with an empty Completable.
			case 3: {
				StartupStep startupStep = (StartupStep) object;
				return CompletableEmpty.INSTANCE;
			}
			case 4: {
				AuthenticationScope authenticationScope = (AuthenticationScope) object;
				return new RefreshEvent(CompanyEvent.EXIT, null);
			}
			case 5: {
				AuthenticationScope authenticationScope = (AuthenticationScope) object;
				return new RefreshEvent(CompanyEvent.LOGOUT_ACCOUNT, null);
			}
			case 8: {
				AvailabilityStatus availabilityStatus = (AvailabilityStatus) object;
				// True for full availability and for third-party-only availability; any other
				// status gives false.
				return availabilityStatus == AvailabilityStatus.AVAILABLE
					|| availabilityStatus == AvailabilityStatus.AVAILABLE_ONLY_THIRD_PARTY;
			}
			case 10:
				// Optional.get throws on an empty Optional, so this kind expects present values,
				// such as those that kind 9's test lets through.
				return (Selection) ((Optional) object).get();
			case 13: {
				// A loaded profile gives PROFILE_SELECTED with its id; a null item gives
				// PUBLIC_SIGN_UP with no id.
				Object value = ((LoadResult) object).item;
				return value != null ? new UpdateEvent(ProfileEvent.PROFILE_SELECTED, ((ProfileInfo) value).id)
					: new UpdateEvent(ProfileEvent.PUBLIC_SIGN_UP, null);
			}
			case 14: {
				Optional optional = (Optional) object;
				return new ReadyEvent(OperationEvent.AVAILABLE_SHOW_APP_UPDATE, optional.get());
			}
			case 20:
				return ((AppUpdateInfo) object).status;
			case 22: {
				Completable completable;
				// A failed update becomes an error Completable so that the chain's error path
				// runs; success completes empty.
				if (((UpdateOrderPassengerResponse) object).success) {
					completable = CompletableEmpty.INSTANCE;
				} else {
					RuntimeException exception = new RuntimeException("Order not updated");
					completable = new CompletableError(exception);
				}
				return completable;
			}
			case 23:
				return (Optional) object;
			case 24: {
				StartupState startupState = (StartupState) object;
				return CompletableEmpty.INSTANCE;
			}
			case 25: {
				AuthenticationScope authenticationScope = (AuthenticationScope) object;
				return CompletableEmpty.INSTANCE;
			}
			case 27: {
				BasePresenter presenter = (BasePresenter) object;
				return CompletableEmpty.INSTANCE;
			}
			default: {
				AuthenticationScope authenticationScope = (AuthenticationScope) object;
				return CompletableEmpty.INSTANCE;
			}
		}
	}

	/**
	 * Returns the input string unchanged.
	 */
	@Override
	public Object identity(String s) {
		return s;
	}

	@Override
	public void subscribeTo(Object object, Marker marker) {

		switch (this.kind) {
			case 6: {
				Payload payload = (Payload) object;
				Checks.check(marker);
				throw null;
			}
			default: {
				ProfileInfo profileInfo = (ProfileInfo) object;
				Checks.check(marker);
				throw null;
			}
		}
	}

	public String extract(Context context) {
		switch (this.kind) {
			case 16: {
				// Target SDK as decimal text, or an empty string when there is no ApplicationInfo.
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
			}
			case 17: {
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				// ApplicationInfo.minSdkVersion exists from API 24, so older devices get an empty
				// string.
				return applicationInfo != null && Build.VERSION.SDK_INT >= 24
					? String.valueOf(applicationInfo.minSdkVersion) : "";
			}
			case 18: {
				int n = Build.VERSION.SDK_INT;
				// The first match wins in this order: television, watch, automotive (API 23+),
				// embedded (API 26+). A device with none of these features gives an empty string.
				if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
					return "tv";
				} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
					return "watch";
				} else if (n >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
					return "auto";
				} else if (n >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
					return "embedded";
				} else {
					return "";
				}
			}
			default: {
				String installerPackageName = context.getPackageManager()
					.getInstallerPackageName(context.getPackageName());
				// Spaces and slashes become underscores, so "a b/c" gives "a_b_c"; no recorded
				// installer gives an empty string.
				return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
			}
		}
	}

	@Override
	public boolean test(Object object, Object object2) {
		// Only the region codes are compared.
		PhoneCode first = (PhoneCode) object;
		PhoneCode second = (PhoneCode) object2;
		return first.getRegionCode().equals(second.getRegionCode());
	}

	@Override
	public boolean test(Object obj) {

		switch (this.kind) {
			case 1: {
				// Kind 1 accepts classification 3 or 4, and kind 2 accepts only 4.
				int code = ErrorCodes.classify((Throwable) obj);
				return code == 4 || code == 3;
			}
			case 2:
				return ErrorCodes.classify((Throwable) obj) == 4;
			case 9:
				return ((Optional) obj).isPresent();
			case 21:
				return ErrorCodes.isRetryable((Throwable) obj);
			default:
				// The default negates a Boolean flag; a null value would throw while unboxing.
				return !((Boolean) obj);
		}
	}

	/**
	 * The config is not kept. Kind 12 is named in no switch, so every method takes its default
	 * branch.
	 */
	public MappingFunction(ModuleConfig config) {
		this.kind = 12;
	}

	@Override
	public Object apply(Object object, Object object2) {
		switch (this.kind) {
			case 7: {
				List list = (List) object;
				// The list passes through only when the flag is true; otherwise an empty immutable
				// list is returned.
				return !((Boolean) object2).booleanValue() ? Collections.emptyList() : list;
			}
			default:
				// Other kinds store the second Selection in the first one's selected field and
				// return it.
				return ((Selection) object).selected = (Selection) object2;
		}
	}
}
