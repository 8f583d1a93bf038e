/*
 * Runs one of the numbered background jobs picked by the taskId given to the constructor; any id
 * without its own case, including negatives, falls to the else branch. Most branches follow one
 * pattern: the work is skipped when B2.a_2.b returns true for a class, and a Throwable thrown
 * inside is passed to B2.a_2.a with that same class instead of leaving run(). Some branches only
 * read a static field or call a static method so that the owning class is loaded on the worker
 * thread. All shared state lives in static fields of other classes; this runnable holds only
 * taskId.
 */
package app.passenger.ui

import android.app.ActivityManager
import android.preference.PreferenceManager
import com.appsflyer.internal.AFj1uSDK
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import org.json.JSONObject
import java.util.UUID

public class BackgroundInitRunnable(val taskId: Int) : Runnable {

   private fun doNothing() {}

   public override fun run() {
      when(taskId){
		  // Reads the field only to have its class loaded
		  0-> Md.A1.b
		  1-> AlarmManagerSchedulerBroadcastReceiver.a
		  2-> AFj1uSDK.a()
		  3-> j2.c_2.a()
		  4-> {
			  if (!B2.a_2.b(j2.i::class.java)) {
				  try {
					  j2.i.c = null
					  j2.l_2.c
					  // Any value other than EXPLICIT_ONLY leads to the TIMER call.
					  if (g1.i.s1() != j2.k_2.EXPLICIT_ONLY) {
						  j2.i.d(j2.o_2.TIMER)
					  }
				  } catch (th: Throwable) {
					  B2.a_2.a(j2.i::class.java, th)
				  }
			  }
		  }

		  5-> {
			  if (!B2.a_2.b(j2.i::class.java)) {
				  try {
					  // The current j2.i.a is passed to j2.j_2.l before it is replaced by a new
					  // j2.f_2(0), so later readers see the new instance.
					  j2.j_2.l(j2.i.a)
					  j2.i.a = j2.f_2(0)
				  } catch (th: Throwable) {
					  B2.a_2.a(j2.i::class.java, th)
				  }
			  }
		  }

		  6-> {
			  val appIds = HashSet<String>()
			  j2.i.a
			  // keys stays null when the guard blocks or e() throws; the loop then runs over an
			  // empty set and w2.n_2.h is never called.
			  var keys: Set<*>? = null
			  if (!B2.a_2.b(j2.i::class.java)) {
				  try {
					  keys = j2.i.a.e()
				  } catch (th: Throwable) {
					  B2.a_2.a(j2.i::class.java, th)
				  }
			  }
			  for (accessTokenAppId in (keys ?: emptySet<j2.b_2>()) as Set<j2.b_2>) {
				  // The HashSet drops duplicates: two entries with the same a give one w2.n_2.h
				  // call.
				  appIds.add(accessTokenAppId.a)
			  }
			  for (appId in appIds) {
				  w2.n_2.h(appId, true)
			  }
		  }

		  7-> {
			  if (!B2.a_2.b(k2.a_2::class.java)) {
				  try {
					  val context = i2.k_2.a()
					  val identifiers = ne.b_2.t(context)
					  // The call and the flag run when ne.b_2.t returns null or its b is false; a
					  // non-null result with b true leaves both untouched.
					  if (identifiers == null || !identifiers.b) {
						  k2.a_2.a.c()
						  k2.a_2.b = true
					  }
				  } catch (th: Throwable) {
					  B2.a_2.a(k2.a_2::class.java, th)
				  }
			  }
		  }

		  8-> {
			  val context = i2.k_2.a()
			  p2.h_2.a
			  val inAppPurchases = p2.h_2.f(context, p2.c_2.g)
			  var purchases: ArrayList<*>? = inAppPurchases
			  // A non-empty list is used as is; only an empty one starts the history lookup.
			  if (inAppPurchases.isEmpty()) {
				  val billingService = p2.c_2.g
				  var history: ArrayList<*>? = null
				  if (!B2.a_2.b(p2.h_2::class.java)) {
					  try {
						  val emptyHistory = ArrayList<Any?>()
						  if (billingService != null) {
							  val helper = p2.h_2.a
							  // The class is looked up by name and then its getPurchaseHistory
							  // method; both must be found for the query to run, otherwise the
							  // empty list is used.
							  val serviceClass = helper.b(context, "com.android.vending.billing.IInAppBillingService")
							  if (serviceClass != null && helper.c(serviceClass, "getPurchaseHistory") != null) {
								  history = helper.a(helper.d(context, billingService))
							  } else {
								  history = emptyHistory
							  }
						  } else {
							  history = emptyHistory
						  }
					  } catch (th: Throwable) {
						  B2.a_2.a(p2.h_2::class.java, th)
					  }
				  }
				  // history stays null if the guard blocks or a Throwable was caught, and p2.c_2.a
				  // then receives null.
				  purchases = history
			  }
			  p2.c_2.a(context, purchases, false)
		  }

		  9-> {
			  val context = i2.k_2.a()
			  p2.h_2.a
			  // In-app purchases are passed with false first, then subscriptions with true;
			  // subscriptions is null if the guard blocks or the query throws.
			  p2.c_2.a(context, p2.h_2.f(context, p2.c_2.g), false)
			  val billingService = p2.c_2.g
			  var subscriptions: ArrayList<*>? = null
			  if (!B2.a_2.b(p2.h_2::class.java)) {
				  try {
					  val helper = p2.h_2.a
					  subscriptions = helper.a(helper.e(context, billingService, "subs"))
				  } catch (th: Throwable) {
					  B2.a_2.a(p2.h_2::class.java, th)
				  }
			  }
			  p2.c_2.a(context, subscriptions, true)
		  }

		  10-> {
			  if (!B2.a_2.b(p2.d_2::class.java)) {
				  try {
					  p2.d_2.a.d()
				  } catch (th: Throwable) {
					  B2.a_2.a(p2.d_2::class.java, th)
				  }
			  }
		  }

		  // Same call as case 10.
		  11-> {
			  if (!B2.a_2.b(p2.d_2::class.java)) {
				  try {
					  p2.d_2.a.d()
				  } catch (th: Throwable) {
					  B2.a_2.a(p2.d_2::class.java, th)
				  }
			  }
		  }

		  12-> {
			  // Runs only while r2.c_2.f is unset.
			  if (r2.c_2.f == null) {
				  val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(i2.k_2.a())
				  val startTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
				  val endTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
				  val string = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
				  var sessionInfo: pb.g_2? = null
				  // A zero start or end time or a missing id leaves sessionInfo null; null is
				  // still stored below, so a later run of this case reads the preferences again.
				  if (startTime != 0L && endTime != 0L && string != null) {
					  sessionInfo = pb.g_2(startTime, endTime)
					  sessionInfo.a = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
					  val defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(i2.k_2.a())
					  var sourceInfo: W2.a_2? = null
					  if (defaultSharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
						  val callingPackage = defaultSharedPreferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
						  val openedByAppLink = defaultSharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
						  sourceInfo = W2.a_2(callingPackage, openedByAppLink, 4)
					  }
					  sessionInfo.f = sourceInfo
					  sessionInfo.e = System.currentTimeMillis()
					  sessionInfo.d = UUID.fromString(string)
				  }
				  r2.c_2.f = sessionInfo
			  }
		  }

		  13-> {
			  if (!B2.a_2.b(s2.e_2::class.java)) {
				  try {
					  val sharedPreferences = i2.k_2.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
					  val string2 = sharedPreferences.getString("models", null)
					  // An absent or empty string gives an empty JSONObject, which fails the
					  // length check below and forces a fetch.
					  var models: JSONObject = if (string2 != null && string2.length != 0) JSONObject(string2) else JSONObject()
					  val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
					  w2.i.a
					  val isEnabled = w2.i.b(w2.g_2.ModelRequest)
					  val modelManager = s2.e_2.a
					  // Stored models are reused while they are younger than three days
					  var cacheValid = false
					  if (isEnabled && models.length() != 0 && !B2.a_2.b(modelManager) && requestTimestamp != 0L) {
						  try {
							  // 259200000 ms is 72 hours: a request stored 48 hours ago (172800000
							  // ms) is reused, one from 96 hours ago is refetched. A clock set
							  // back gives a negative difference, which also counts as valid.
							  if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
								  cacheValid = true
							  }
						  } catch (th: Throwable) {
							  B2.a_2.a(modelManager, th)
						  }
					  }
					  if (!cacheValid) {
						  val fetched = modelManager.c()
						  if (fetched == null) {
							  // return leaves run() entirely, so a() and b() are skipped and
							  // stored data stays as it was.
							  return
						  }
						  models = fetched
						  // The timestamp is saved only after a successful fetch.
						  sharedPreferences.edit().putString("models", models.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply()
					  }
					  modelManager.a(models)
					  modelManager.b()
				  } catch (e: Exception) {
					  // ignored
				  } catch (th: Throwable) {
					  // Exceptions, such as a JSONException from malformed stored text, are
					  // swallowed by the earlier catch; only other Throwables reach B2.a_2.a.
					  B2.a_2.a(s2.e_2::class.java, th)
				  }
			  }
		  }

		  14-> {
			  if (!B2.a_2.b(s2.e_2::class.java)) {
				  try {
					  v2.d_2.a()
				  } catch (th: Throwable) {
					  B2.a_2.a(s2.e_2::class.java, th)
				  }
			  }
		  }

		  15-> {
			  if (!B2.a_2.b(s2.e_2::class.java)) {
				  try {
					  if (!B2.a_2.b(q2.b_2::class.java)) {
						  try {
							  // b is set before the sample is read, so it stays true even if
							  // w2.j_2.b throws; an inner failure is reported under q2.b_2 and
							  // never reaches the outer catch.
							  q2.b_2.b = true
							  w2.j_2.a
							  q2.b_2.c = w2.j_2.b("FBSDKFeatureIntegritySample", i2.k_2.b(), false)
						  } catch (th: Throwable) {
							  B2.a_2.a(q2.b_2::class.java, th)
						  }
					  }
				  } catch (th: Throwable) {
					  B2.a_2.a(s2.e_2::class.java, th)
				  }
			  }
		  }

		  16-> {
			  if (!B2.a_2.b(v2.d_2::class.java)) {
				  try {
					  val started = v2.d_2.b
					  // Later runs find the flag true and skip b().
					  if (!started.get()) {
						  started.set(true)
						  v2.d_2.a.b()
					  }
				  } catch (th: Throwable) {
					  B2.a_2.a(v2.d_2::class.java, th)
				  }
			  }
		  }

		  17-> {
		  }

		  18-> {
			  val running = w2.q_2.c
			  if (!B2.a_2.b(w2.q_2::class.java)) {
				  try {
					  try {
						  // Iteration stops at the first item whose a() throws.
						  val iterator = w2.q_2.b.iterator()
						  while (iterator.hasNext()) {
							  (iterator.next() as w2.p_2).a()
						  }
					  } finally {
						  // The flag is reset even after a failure; if the guard blocks, it keeps
						  // its old value.
						  running.set(false)
					  }
				  } catch (th: Throwable) {
					  B2.a_2.a(w2.q_2::class.java, th)
				  }
			  }
		  }

		  else-> {
			  if (!B2.a_2.b(z2.a_2::class.java)) {
				  try {
					  // The ActivityManager comes from the "activity" system service; an Exception
					  // is dropped silently and only other Throwables are reported.
					  z2.a_2.a(i2.k_2.a().getSystemService("activity") as ActivityManager)
				  } catch (e: Exception) {
					  // ignored
				  } catch (th: Throwable) {
					  B2.a_2.a(z2.a_2::class.java, th)
				  }
			  }
		  }
	  }
   }
}
