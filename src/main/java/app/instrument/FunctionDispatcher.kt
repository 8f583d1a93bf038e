/*
 * Bundles unrelated small callbacks and toggle actions into one class, where the constructor's
 * kind number picks the branch that runs in every method. setEnabled runs the enable work for a
 * kind: kind 27 installs the crash shield and uploads saved crash reports, kind 28 uploads saved
 * error reports, and any other kind starts periodic reporting once. The two test methods filter
 * trips, payment methods, errors, navigation info and cards. The two apply methods unwrap, convert
 * or pair values for reactive chains. Passing a value of the wrong type to a branch fails at its
 * cast.
 */
package app.instrument

import android.util.Log

import app.async.RequestBatchTask

import app.tuples.CacheEntry

import app.ride.EmptyPayment

import app.api.ErrorCodes

import app.crash.CrashShieldHandler
import app.crash.ErrorReportComparator

import app.selection.ResponseData

import app.errors.ErrorReport
import app.errors.FileFilters
import app.errors.ReportCallback

import app.features.Feature
import app.features.FeatureManager
import app.features.SdkUtils
import app.features.ToggleListener

import app.files.InstrumentFiles

import app.flags.Flags

import app.hooks.InstrumentHook
import app.hooks.Reporter

import app.protocol.Message2

import app.localization.GraphRequests

import app.logging.InstrumentLog

import app.messages.Candidate
import app.messages.OrderStatus
import app.messages.TransferRecord

import app.cards.CardType
import app.methods.CreditCardItem
import app.methods.PaymentMethod

import app.model.CancelDetails
import app.model.Card
import app.model.Payment

import app.navigation.NavigationInfo

import app.reader.CrashReportReader

import app.registry.PaymentType2

import app.requests.GraphRequestExecutor

import app.responses.Response2

import app.sdk.AppContextHolder
import app.sdk.GraphRequestBatch
import app.sdk.SdkConstants
import app.sdk.SdkFeatures

import app.shield.ErrorHandler

import trips.Trip

import app.util.CollectionUtils
import app.util.LoadResult
import app.util.LocationUtils

import selection.CachedVehicle

import app.wallet.WalletNavigation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import java.io.File
import java.util.Collections
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import payment.AppSettings
import payment.SavedCard

// Shared callback class: each instance does the work selected by its kind.
class FunctionDispatcher(val kind: Int) : Function<Any, Any>, Predicate<Any>, BiFunction<Any, Any, Any>, BiPredicate<Any, Any>, ToggleListener {
	/**
	 * A false argument does nothing in any branch; only true starts work.
	 */
	override public fun setEnabled(b:Boolean):Unit {
		when(kind){
			27 -> {
				enableCrashShield(b);
			}
			28 -> {
				if(b){
					if (SdkFeatures.isEnabled() && !SdkUtils.isRestricted()) {
						val instrumentDir = InstrumentFiles.reportDir();
						// With no report directory the loop below runs zero times, and an empty
						// array is still sent.
						val files: Array<File> = if (instrumentDir == null) arrayOf() else instrumentDir.listFiles(FileFilters(0));
						val reports = ArrayList<ErrorReport>();
						for (file in files) {
						    val report = ErrorReport();
						    report.filename = file.name;
						    val reportData = InstrumentFiles.readFile(file.name);
						    if (reportData != null) {
						        // A missing timestamp becomes 0 rather than staying unset.
						        report.timestamp = reportData.optLong("timestamp", 0);
						        report.errorMessage = reportData.optString("error_message", null);
						    }
						
						    // A file that could not be read, or has no error message, is left out
						    // of the upload.
						    if (report.errorMessage != null && report.timestamp != null) {
						        reports.add(report);
						    }
						}
						val comparator = ErrorReportComparator(3);
						
						// Zero or one report is already in order, so sorting is skipped.
						if (reports.size > 1) {
							Collections.sort(reports, comparator);
						}
						
						// At most 1000 reports are sent.
						val reportsJSONArray = JSONArray()
						// For example, with 1500 reports the loop breaks at i = 1000, so only
						// indices 0 to 999 are put into the array.
						for (i in 0..reports.size - 1) {
							if (i >= 1000) {
								break
							}
							reportsJSONArray.put(reports.get(i))
						}
						InstrumentFiles.sendReports("error_reports", reportsJSONArray, ReportCallback(reports, 0))
					}
				}
			}
			else -> {
				if(b){
					// Locking on the hook class keeps two threads from both passing the check and
					// scheduling the task twice.
					synchronized(InstrumentHook::class.java) {
						if (!ErrorHandler.isObjectCrashing(InstrumentHook::class.java)) {
							try {
								// Only the first call starts the periodic check.
								if (!InstrumentHook.enabled.getAndSet(true)) {
									if (SdkFeatures.isEnabled()) {
										InstrumentHook.sendReports()
									}
									if (!ErrorHandler.isObjectCrashing(Reporter::class.java)) {
										try {
											// Runs the reporter task at once, then again 500 ms
											// after each run ends.
											Reporter.executor.scheduleWithFixedDelay(Reporter.task, 0L, 500, TimeUnit.MILLISECONDS)
										} catch (e: Throwable) {
											// A failure is handed to the error handler for this
											// class instead of being thrown out of setEnabled.
											ErrorHandler.handleThrowable(Reporter::class.java, e)
										}
									}
								}
							} catch (e: Throwable) {
								ErrorHandler.handleThrowable(InstrumentHook::class.java, e)
							}
						}
					}
				}
			}
		}
	}
	private fun enableCrashShield (b:Boolean):Unit {
		if(b){
			// The lock makes the null check and the install of the handler one step, so at most
			// one shield handler is installed.
			synchronized(CrashShieldHandler.lock) {
				if (SdkFeatures.isEnabled()) {
					InstrumentLog.sendPending()
				}
				if (CrashShieldHandler.instance != null) {
					Log.w("A2.c", "Already enabled!")
				} else {
					val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
					// The previous default handler is passed in, so the new handler wraps the one
					// it replaces.
					val handler = CrashShieldHandler(defaultHandler)
					CrashShieldHandler.instance = handler
					Thread.setDefaultUncaughtExceptionHandler(handler)
				}
			}
			if(FeatureManager.isEnabled(Feature.CrashShield)){
				Flags.enabled = true
				if(SdkFeatures.isEnabled() && !SdkUtils.isRestricted()){
					var file_arr = InstrumentFiles.reportDir()?.listFiles(FileFilters(8)) ?: arrayOf<File>();
					var req_list = ArrayList<SdkConstants>();
					for(file in file_arr){
				        var report = CrashReportReader.load(file);
				        if(report.isValid()){
				            var report_props = JSONObject();
				
				            try {
								report_props.put("crash_shield", report.toString());
								// The request path is the application id followed by
								// "/instruments".
								var url = String.format("%s/instruments", AppContextHolder.getApplicationId());
								req_list.add(GraphRequests.newPostRequest(null, url, report_props, ReportCallback(report, 2)))
				            } catch(e:JSONException){
				                // A report that cannot be serialized is skipped.
				            }
						}
					}
				
					// A batch is built and run only when at least one valid report produced a
					// request.
					if(!req_list.isEmpty()){
				        var batch = GraphRequestBatch(req_list);
				        GraphRequestExecutor.validate(batch)
				        RequestBatchTask(batch).executeOnExecutor(AppContextHolder.getExecutor());
					}
				}
				ErrorHandler.enabled = true
			}
			FeatureManager.isEnabled(Feature.ThreadCheck)
		}
	}

	override public fun test(obj:Any):Boolean {
		return when(kind){
			3 -> {
				("NAVIGATE_TO_WALLET_TYPE").equals((obj as NavigationInfo).params.get("NAVIGATION_INFO_TYPE"))
			}
			7 -> {
                val method = obj as PaymentMethod
                // Short-circuit order matters: the cast to CreditCardItem only happens for credit
                // cards, so other methods pass and credit cards pass only when not expired.
                method.type != CardType.CREDIT_CARD || !(method as CreditCardItem).expired

			}
			8 -> {
			    // Kinds 8 and 9 keep only errors whose code is 3 or 4.
			    val code = ErrorCodes.codeOf(obj as Throwable);
				code == 4 || code == 3
			}
			9 -> {
			    val code = ErrorCodes.codeOf(obj as Throwable);
				code == 4 || code == 3
			}
			10 -> {
				var status = (obj as Trip).status();
				status == OrderStatus.TRANSFERRING
			}
			11 -> {
				var status = (obj as Trip).status();
				status == OrderStatus.STARTED
			}
			12 -> {
				// Inverts the flag, so a false value passes.
				!(obj as Boolean);
			}
			else -> {
				var status = (obj as Trip).status();
				// Any other kind keeps trips that are either started or transferring.
				if(status == OrderStatus.STARTED) true else status == OrderStatus.TRANSFERRING
			}
		}
	}
	override public fun test(a:Any, b:Any):Boolean {
		// Objects.equals counts two nulls as equal and otherwise uses Card's equals.
		return Objects.equals(a as Card, b as Card);
	}

	override public fun apply(obj:Any):Any {
		return when(kind){
			0 -> {
				val loadResult = obj as LoadResult;
				val responseData = loadResult.first as ResponseData?;
				val empty = EmptyPayment.EMPTY;
				// A missing stop or address, or an absent candidate, all give the EMPTY payment.
				if (responseData?.address != null) {
					val candidate = (loadResult.second as Optional<Candidate>).orElse(null);
					if (candidate != null) {
						return Observable.just(EmptyPayment(candidate, responseData.address.point));
					}
				}
				Observable.just(empty);
			}
			1 -> {
				Optional.of(obj as Candidate);
			}
			2 -> {
				Optional.of(obj as CancelDetails);
			}
			4 -> {
				val params = (obj as NavigationInfo).params;
				WalletNavigation(params.get("NAVIGATE_TO_WALLET_ID_KEY") as String?,
						PaymentType2.valueOf(params.get("NAVIGATE_TO_WALLET_API_PAYMENT_TYPE") as String),
						params.get("NAVIGATE_TO_WALLET_MONEY_AMOUNT") as String?,
						params.get("NAVIGATE_TO_WALLET_PAYMENT_ORDER_KEY") as String?);
			}
			13 -> {
				(obj as Response2).data
			}
			15 -> {
				(obj as Trip).status()
			}
			16 -> {
				// A null comment becomes an empty Optional.
				Optional.ofNullable((obj as TransferRecord).comment);
			}
			17 -> {
				(obj as TransferRecord).state
			}
			18 -> {
				var entries = (obj as TransferRecord).entries
				Optional.ofNullable(CollectionUtils.firstOf(entries));
			}
			19 -> {
				var settings = (obj as SavedCard).value as AppSettings
				var card = settings.card;
				CacheEntry(card, settings.options);
			}
			20 -> {
				var settings = (obj as SavedCard).value as AppSettings
				var card = settings.card;
				CacheEntry(card, settings.options);
			}
			21 -> {
				(obj as Optional<*>).get() as Card;
			}
			23 -> {
				(obj as Optional<Double>).orElse(0.0);
			}
			24 -> {
				obj as Trip
			}
			25 -> {
				var loadResult = obj as LoadResult;
				LoadResult(loadResult.first as Trip, loadResult.second as Payment);
			}
			else -> {
				(obj as Message2) as TransferRecord;
			}
		}
	}
	override public fun apply(a:Any, b:Any):Any {
		return when(kind){
			5 -> {
				var list = a as List<*>;
				var vehicle = b as CachedVehicle;
				cache.CacheEntry(list, vehicle);
			}
			else -> {
				// Any kind other than 5 combines two flags with a logical AND.
				var first = a as Boolean;
				var second = b as Boolean;
				first && second;
			}
		}
	}
}
