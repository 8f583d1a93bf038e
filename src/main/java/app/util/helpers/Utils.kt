/*
 * Holds unrelated helpers that share only two cached trace values: null checks that throw
 * NullPointerException with fixed messages, a lookup of localized role strings by locale and role,
 * a tracing probe, a taximeter fare calculation over a route, and tariff and card filters that
 * read the current values of an order's streams. In the tariff code, data moves one way:
 * getRideState supplies the zone and region info for the zone tariff lookup, and filterTariffs
 * then narrows that result by company constraints and validator limits. The image helpers let each
 * header parser read a marked stream and then rewind it. registerLayoutListener and
 * unregisterLayoutListener share LayoutObserver.observers, and an entry stays in that map until
 * unregisterLayoutListener runs for the same activity.
 */
@file:JvmName("Utils")

package app.util.helpers

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import app.booking.filter.OrderStream
import app.callbacks.SwitchCallback
import app.catalog.TariffCatalogUtils
import app.company.CompanyInfo
import app.database.DatabaseWrapper
import app.database.SwitchAction
import app.database.holder.DatabaseRefHolder
import app.datastore.DataStoreDelegate
import app.datastore.DefaultMigrations
import app.datastore.corruption.CorruptionHandler
import app.fare.FareDetails
import app.filter.SwitchPredicate
import app.handlers.IndexedHandler
import app.handlers.SwitchHandler
import app.layout.LayoutObserver
import app.localization.roles.*
import app.model.Currency2
import app.model.RouteLeg
import app.ride.EmptyPayment
import app.shield.ErrorHandler
import app.suppliers.SwitchSupplier
import app.tariff.FixedCostMode
import app.tariff.LegFare
import app.tariff.LegTariffFare
import app.messages.OfferFlag
import app.tariff.TariffGroup
import app.tariff.TaximeterMode
import app.tariff.TaximeterReading
import app.taximeter.TariffFilter
import app.taximeter.ZoneMatcher
import app.util.CollectionUtils
import app.validation.TariffValidator
import app.zones.ZoneRules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import model.Money
import model.PaymentType
import nullability.Values
import prices.TripPriceUtils
import viewutils.ViewUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.Optional
import java.util.TreeSet
import java.io.IOException
import java.io.InputStream

/**
 * Value of Trace.TRACE_TAG_APP read by reflection. It stays 0 until isTraceEnabled takes the
 * reflective path, and every later call reuses it.
 */
var traceTagApp: Long = 0

/**
 * Reflected Trace.isTagEnabled, cached by the first reflective lookup. Once it is set,
 * isTraceEnabled skips the public Trace.isEnabled call and goes straight to reflection.
 */
var isTagEnabledMethod: Method? = null

/**
 * Throws NullPointerException with methodSignature as its message when object is null, and returns
 * normally otherwise.
 */
fun requireNonNull(`object`: Any?, methodSignature: String) {
  if (`object` == null) {
    throw NullPointerException(methodSignature)
  }
}

/**
 * Throws NullPointerException with the component-method message when object is null. The check and
 * the message are the same as in checkNotNull.
 */
fun requireNonNullReturn(`object`: Any?) {
  if (`object` == null) {
    throw NullPointerException(
      "Cannot return null from a non-@Nullable component method")
  }
}

/** The check a screen makes on a dependency it takes from a component: null is an error. */
fun checkNotNull(`object`: Any?) {
  if (`object` == null) {
    throw NullPointerException(
      "Cannot return null from a non-@Nullable component method")
  }
}

fun requireNonNullProvides(`object`: Any?) {
  if (`object` == null) {
    throw NullPointerException(
      "Cannot return null from a non-@Nullable @Provides method")
  }
}

/**
 * Picks the role strings for a locale. Unknown roles get the locale's fallback,
 * unknown locales give null.
 */
fun resolveRoleByLocale(locale: String, role: String): RoleStrings? {
  // Both strings must match exactly and are case-sensitive. Region keys such as pt_PT, he_IL and
  // zh_TW are separate cases, so "pt_BR" falls to else and returns null, while "pt" picks the
  // Portuguese set. In every language the role index is the same: courier 0, expert 1, ride 2,
  // technician 3, so ("de", "expert") gives GermanRoleStrings(1). Any other role, including
  // "Courier", gets that locale's own fallback, so ("de", "driver") gives SwitchAction(18).
  return when (locale) {
    "am" ->
      when (role) {
        "technician" -> AmharicRoleStrings(3)
        "expert" -> AmharicRoleStrings(1)
        "ride" -> AmharicRoleStrings(2)
        "courier" -> AmharicRoleStrings(0)
        else -> SwitchCallback(14)
      }
    "ar" ->
      when (role) {
        "technician" -> ArabicRoleStrings(3)
        "expert" -> ArabicRoleStrings(1)
        "ride" -> ArabicRoleStrings(2)
        "courier" -> ArabicRoleStrings(0)
        else -> SwitchHandler(15)
      }
    "bg" ->
      when (role) {
        "technician" -> BulgarianRoleStrings(3)
        "expert" -> BulgarianRoleStrings(1)
        "ride" -> BulgarianRoleStrings(2)
        "courier" -> BulgarianRoleStrings(0)
        else -> IndexedHandler(15)
      }
    "fi" ->
      when (role) {
        "technician" -> FinnishRoleStrings(3)
        "expert" -> FinnishRoleStrings(1)
        "ride" -> FinnishRoleStrings(2)
        "courier" -> FinnishRoleStrings(0)
        else -> SwitchCallback(17)
      }
    "pt" ->
      when (role) {
        "technician" -> PortugueseRoleStrings(3)
        "expert" -> PortugueseRoleStrings(1)
        "ride" -> PortugueseRoleStrings(2)
        "courier" -> PortugueseRoleStrings(0)
        else -> IndexedHandler(23)
      }
    "th" ->
      when (role) {
        "technician" -> ThaiRoleStrings(3)
        "expert" -> ThaiRoleStrings(1)
        "ride" -> ThaiRoleStrings(2)
        "courier" -> ThaiRoleStrings(0)
        else -> SwitchCallback(25)
      }
    "vi" ->
      when (role) {
        "technician" -> VietnameseRoleStrings(3)
        "expert" -> VietnameseRoleStrings(1)
        "ride" -> VietnameseRoleStrings(2)
        "courier" -> VietnameseRoleStrings(0)
        else -> SwitchCallback(26)
      }
    "cs" ->
      when (role) {
        "technician" -> CzechRoleStrings(3)
        "expert" -> CzechRoleStrings(1)
        "ride" -> CzechRoleStrings(2)
        "courier" -> CzechRoleStrings(0)
        else -> SwitchAction(16)
      }
    "sr" ->
      when (role) {
        "technician" -> SerbianRoleStrings(3)
        "expert" -> SerbianRoleStrings(1)
        "ride" -> SerbianRoleStrings(2)
        "courier" -> SerbianRoleStrings(0)
        else -> IndexedHandler(24)
      }
    "ur" ->
      when (role) {
        "technician" -> UrduRoleStrings(3)
        "expert" -> UrduRoleStrings(1)
        "ride" -> UrduRoleStrings(2)
        "courier" -> UrduRoleStrings(0)
        else -> SwitchAction(26)
      }
    "es" ->
      when (role) {
        "technician" -> SpanishRoleStrings(3)
        "expert" -> SpanishRoleStrings(1)
        "ride" -> SpanishRoleStrings(2)
        "courier" -> SpanishRoleStrings(0)
        else -> IndexedHandler(25)
      }
    "pt_PT" ->
      when (role) {
        "technician" -> EuropeanPortugueseRoleStrings(3)
        "expert" -> EuropeanPortugueseRoleStrings(1)
        "ride" -> EuropeanPortugueseRoleStrings(2)
        "courier" -> EuropeanPortugueseRoleStrings(0)
        else -> SwitchAction(23)
      }
    "en" ->
      when (role) {
        "technician" -> EnglishRoleStrings(3)
        "expert" -> EnglishRoleStrings(1)
        "ride" -> EnglishRoleStrings(2)
        "courier" -> EnglishRoleStrings(0)
        else -> IndexedHandler(17)
      }
    "he_IL" ->
      when (role) {
        "technician" -> HebrewRoleStrings(3)
        "expert" -> HebrewRoleStrings(1)
        "ride" -> HebrewRoleStrings(2)
        "courier" -> HebrewRoleStrings(0)
        else -> SwitchHandler(19)
      }
    "et" ->
      when (role) {
        "technician" -> EstonianRoleStrings(3)
        "expert" -> EstonianRoleStrings(1)
        "ride" -> EstonianRoleStrings(2)
        "courier" -> EstonianRoleStrings(0)
        else -> SwitchAction(17)
      }
    "ro" ->
      when (role) {
        "technician" -> RomanianRoleStrings(3)
        "expert" -> RomanianRoleStrings(1)
        "ride" -> RomanianRoleStrings(2)
        "courier" -> RomanianRoleStrings(0)
        else -> SwitchCallback(23)
      }
    "hr" ->
      when (role) {
        "technician" -> CroatianRoleStrings(3)
        "expert" -> CroatianRoleStrings(1)
        "ride" -> CroatianRoleStrings(2)
        "courier" -> CroatianRoleStrings(0)
        else -> IndexedHandler(16)
      }
    "fa" ->
      when (role) {
        "technician" -> PersianRoleStrings(3)
        "expert" -> PersianRoleStrings(1)
        "ride" -> PersianRoleStrings(2)
        "courier" -> PersianRoleStrings(0)
        else -> SwitchCallback(22)
      }
    "hu" ->
      when (role) {
        "technician" -> HungarianRoleStrings(3)
        "expert" -> HungarianRoleStrings(1)
        "ride" -> HungarianRoleStrings(2)
        "courier" -> HungarianRoleStrings(0)
        else -> IndexedHandler(19)
      }
    "nl" ->
      when (role) {
        "technician" -> DutchRoleStrings(3)
        "expert" -> DutchRoleStrings(1)
        "ride" -> DutchRoleStrings(2)
        "courier" -> DutchRoleStrings(0)
        else -> SwitchHandler(17)
      }
    "uk" ->
      when (role) {
        "technician" -> UkrainianRoleStrings(3)
        "expert" -> UkrainianRoleStrings(1)
        "ride" -> UkrainianRoleStrings(2)
        "courier" -> UkrainianRoleStrings(0)
        else -> IndexedHandler(26)
      }
    "ms" ->
      when (role) {
        "technician" -> MalayRoleStrings(3)
        "expert" -> MalayRoleStrings(1)
        "ride" -> MalayRoleStrings(2)
        "courier" -> MalayRoleStrings(0)
        else -> SwitchHandler(22)
      }
    "ja" ->
      when (role) {
        "technician" -> JapaneseRoleStrings(3)
        "expert" -> JapaneseRoleStrings(1)
        "ride" -> JapaneseRoleStrings(2)
        "courier" -> JapaneseRoleStrings(0)
        else -> IndexedHandler(20)
      }
    "mk" ->
      when (role) {
        "technician" -> MacedonianRoleStrings(3)
        "expert" -> MacedonianRoleStrings(1)
        "ride" -> MacedonianRoleStrings(2)
        "courier" -> MacedonianRoleStrings(0)
        else -> SwitchCallback(21)
      }
    "el" ->
      when (role) {
        "technician" -> GreekRoleStrings(3)
        "expert" -> GreekRoleStrings(1)
        "ride" -> GreekRoleStrings(2)
        "courier" -> GreekRoleStrings(0)
        else -> SwitchCallback(18)
      }
    "lv" ->
      when (role) {
        "technician" -> LatvianRoleStrings(3)
        "expert" -> LatvianRoleStrings(1)
        "ride" -> LatvianRoleStrings(2)
        "courier" -> LatvianRoleStrings(0)
        else -> IndexedHandler(21)
      }
    "lt" ->
      when (role) {
        "technician" -> LithuanianRoleStrings(3)
        "expert" -> LithuanianRoleStrings(1)
        "ride" -> LithuanianRoleStrings(2)
        "courier" -> LithuanianRoleStrings(0)
        else -> SwitchAction(21)
      }
    "sv" ->
      when (role) {
        "technician" -> SwedishRoleStrings(3)
        "expert" -> SwedishRoleStrings(1)
        "ride" -> SwedishRoleStrings(2)
        "courier" -> SwedishRoleStrings(0)
        else -> SwitchAction(25)
      }
    "km" ->
      when (role) {
        "technician" -> KhmerRoleStrings(3)
        "expert" -> KhmerRoleStrings(1)
        "ride" -> KhmerRoleStrings(2)
        "courier" -> KhmerRoleStrings(0)
        else -> SwitchAction(20)
      }
    "si" ->
      when (role) {
        "technician" -> SinhalaRoleStrings(3)
        "expert" -> SinhalaRoleStrings(1)
        "ride" -> SinhalaRoleStrings(2)
        "courier" -> SinhalaRoleStrings(0)
        else -> SwitchAction(24)
      }
    "sk" ->
      when (role) {
        "technician" -> SlovakRoleStrings(3)
        "expert" -> SlovakRoleStrings(1)
        "ride" -> SlovakRoleStrings(2)
        "courier" -> SlovakRoleStrings(0)
        else -> SwitchCallback(24)
      }
    "so" ->
      when (role) {
        "technician" -> SomaliRoleStrings(3)
        "expert" -> SomaliRoleStrings(1)
        "ride" -> SomaliRoleStrings(2)
        "courier" -> SomaliRoleStrings(0)
        else -> SwitchHandler(25)
      }
    "sq" ->
      when (role) {
        "technician" -> AlbanianRoleStrings(3)
        "expert" -> AlbanianRoleStrings(1)
        "ride" -> AlbanianRoleStrings(2)
        "courier" -> AlbanianRoleStrings(0)
        else -> SwitchAction(14)
      }
    "ru" ->
      when (role) {
        "technician" -> RussianRoleStrings(3)
        "expert" -> RussianRoleStrings(1)
        "ride" -> RussianRoleStrings(2)
        "courier" -> RussianRoleStrings(0)
        else -> SwitchHandler(24)
      }
    "tr" ->
      when (role) {
        "technician" -> TurkishRoleStrings(3)
        "expert" -> TurkishRoleStrings(1)
        "ride" -> TurkishRoleStrings(2)
        "courier" -> TurkishRoleStrings(0)
        else -> SwitchHandler(26)
      }
    "rw" ->
      when (role) {
        "technician" -> KinyarwandaRoleStrings(3)
        "expert" -> KinyarwandaRoleStrings(1)
        "ride" -> KinyarwandaRoleStrings(2)
        "courier" -> KinyarwandaRoleStrings(0)
        else -> SwitchCallback(20)
      }
    "zh_TW" ->
      when (role) {
        "technician" -> TraditionalChineseRoleStrings(3)
        "expert" -> TraditionalChineseRoleStrings(1)
        "ride" -> TraditionalChineseRoleStrings(2)
        "courier" -> TraditionalChineseRoleStrings(0)
        else -> SwitchHandler(16)
      }
    "zh" ->
      when (role) {
        "technician" -> ChineseRoleStrings(3)
        "expert" -> ChineseRoleStrings(1)
        "ride" -> ChineseRoleStrings(2)
        "courier" -> ChineseRoleStrings(0)
        else -> SwitchCallback(15)
      }
    "it" ->
      when (role) {
        "technician" -> ItalianRoleStrings(3)
        "expert" -> ItalianRoleStrings(1)
        "ride" -> ItalianRoleStrings(2)
        "courier" -> ItalianRoleStrings(0)
        else -> SwitchHandler(20)
      }
    "da" ->
      when (role) {
        "technician" -> DanishRoleStrings(3)
        "expert" -> DanishRoleStrings(1)
        "ride" -> DanishRoleStrings(2)
        "courier" -> DanishRoleStrings(0)
        else -> SwitchCallback(16)
      }
    "ko" ->
      when (role) {
        "technician" -> KoreanRoleStrings(3)
        "expert" -> KoreanRoleStrings(1)
        "ride" -> KoreanRoleStrings(2)
        "courier" -> KoreanRoleStrings(0)
        else -> SwitchHandler(21)
      }
    "id" ->
      when (role) {
        "technician" -> IndonesianRoleStrings(3)
        "expert" -> IndonesianRoleStrings(1)
        "ride" -> IndonesianRoleStrings(2)
        "courier" -> IndonesianRoleStrings(0)
        else -> SwitchCallback(19)
      }
    "de" ->
      when (role) {
        "technician" -> GermanRoleStrings(3)
        "expert" -> GermanRoleStrings(1)
        "ride" -> GermanRoleStrings(2)
        "courier" -> GermanRoleStrings(0)
        else -> SwitchAction(18)
      }
    "fr" ->
      when (role) {
        "technician" -> FrenchRoleStrings(3)
        "expert" -> FrenchRoleStrings(1)
        "ride" -> FrenchRoleStrings(2)
        "courier" -> FrenchRoleStrings(0)
        else -> SwitchHandler(18)
      }
    "my" ->
      when (role) {
        "technician" -> BurmeseRoleStrings(3)
        "expert" -> BurmeseRoleStrings(1)
        "ride" -> BurmeseRoleStrings(2)
        "courier" -> BurmeseRoleStrings(0)
        else -> SwitchAction(15)
      }
    "mn" ->
      when (role) {
        "technician" -> MongolianRoleStrings(3)
        "expert" -> MongolianRoleStrings(1)
        "ride" -> MongolianRoleStrings(2)
        "courier" -> MongolianRoleStrings(0)
        else -> IndexedHandler(22)
      }
    "pl" ->
      when (role) {
        "technician" -> PolishRoleStrings(3)
        "expert" -> PolishRoleStrings(1)
        "ride" -> PolishRoleStrings(2)
        "courier" -> PolishRoleStrings(0)
        else -> SwitchHandler(23)
      }
    "nb" ->
      when (role) {
        "technician" -> NorwegianRoleStrings(3)
        "expert" -> NorwegianRoleStrings(1)
        "ride" -> NorwegianRoleStrings(2)
        "courier" -> NorwegianRoleStrings(0)
        else -> SwitchAction(22)
      }
    "is" ->
      when (role) {
        "technician" -> IcelandicRoleStrings(3)
        "expert" -> IcelandicRoleStrings(1)
        "ride" -> IcelandicRoleStrings(2)
        "courier" -> IcelandicRoleStrings(0)
        else -> SwitchAction(19)
      }
    "ka" ->
      when (role) {
        "technician" -> GeorgianRoleStrings(3)
        "expert" -> GeorgianRoleStrings(1)
        "ride" -> GeorgianRoleStrings(2)
        "courier" -> GeorgianRoleStrings(0)
        else -> IndexedHandler(18)
      }
    else -> null
  }
}

/**
 * Reports whether app-tag tracing is on. It prefers the public Trace.isEnabled and falls back to
 * reflection on the hidden isTagEnabled when that method or class is missing at runtime.
 */
fun isTraceEnabled(): Boolean {
  // Stays false when reflection fails, so a trace state that cannot be read counts as disabled.
  var enabled = false

  try {
    // Tried only while no reflected method is cached. A NoSuchMethodError or NoClassDefFoundError
    // from Trace.isEnabled is swallowed, so control drops to the reflective path below.
    if (isTagEnabledMethod == null) {
      return Trace.isEnabled()
    }
  } catch (ignored: NoSuchMethodError) {
  } catch (ignored: NoClassDefFoundError) {
  }
  // Falls back to the hidden Trace.isTagEnabled through reflection.
  try {
    // The field and the method are looked up together once. Later calls reuse the pair cached in
    // the top-level vars.
    if (isTagEnabledMethod == null) {
      val traceTagAppField = Trace::class.java.getField("TRACE_TAG_APP")
      traceTagApp = traceTagAppField.getLong(null)
      isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
    }
    // Invoked as a static method, hence the null receiver. The boxed Boolean result is cast and
    // unboxed.
    enabled = (isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean)
  } catch (e: Exception) {
    // An exception thrown inside isTagEnabled itself reaches the caller instead of being logged.
    // It is rethrown directly if it is a RuntimeException and wrapped in a RuntimeException
    // otherwise.
    if (e is InvocationTargetException) {
      val cause = e.cause
      if (cause is RuntimeException) {
        throw cause
      } else {
        throw RuntimeException(cause)
      }
    }

    // Lookup and access failures, such as a missing field or method, are only logged at verbose
    // level, and the method then returns false.
    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
  }
  return enabled
}

/**
 * Prices a route against one tariff. Legs with their own fare add that price, while the rest are
 * pooled into one synthetic leg whose distance and duration go through the taximeter rules, and
 * the two sums are added. Returns empty when the route or its segment list is null or there are no
 * segments. Otherwise it returns a FareDetails with one LegFare per segment and a multiplier of
 * 1.0.
 */
fun calculateFare(offerFlag: OfferFlag, route: RouteLeg?): Optional<FareDetails> {
  // The currency is fixed here for every amount built below, not taken from the tariff or the
  // route.
  val fareCurrency = Currency2.USD

  if (route != null) {
    if (route.segments != null) {
      if (CollectionUtils.hasItems(null)) {
        throw NullPointerException()
      }

      val segments = route.segments
      // A null list counts as zero segments, which gives empty rather than a zero fare.
      val size = if (segments != null) segments.size else 0
      if (size == 0) {
        return Optional.empty()
      }

      // Running total: the sum of individually priced legs, plus the taximeter fare of the pooled
      // legs later on.
      var fareMoney = Money(0L, fareCurrency)
      val data = ArrayList<LegFare>()
      // Synthetic leg that collects the distance and duration of every leg without its own fare.
      // It stays null when every leg is priced, and then the taximeter block is skipped.
      var leg: RouteLeg? = null
      // Set only when the first leg has its own fare. It zeroes the start price below.
      var byTimeOperation = false
      for (i in 0 until size) {
        if (CollectionUtils.hasItems(null)) {
          throw NullPointerException()
        }
        val legOptFare = Optional.empty<LegTariffFare>()
        var legOptFareMoney = Money(0L, fareCurrency)

        if (legOptFare.isPresent) {
          legOptFareMoney = legOptFare.get().price
          fareMoney = TripPriceUtils.add(fareMoney, legOptFareMoney)

          if (i == 0) {
            // The start price is skipped when the first leg has its own fare.
            byTimeOperation = true
          }
        } else if (route != null) {
          // Created only on the first unpriced leg, so a route whose legs all carry a fare never
          // reaches the taximeter.
          if (leg == null) {
            leg = RouteLeg()
          }
          leg.distance += route.segments[i].distance
          leg.duration += route.segments[i].duration
        }

        // Adds one entry per segment, in segment order, recording whether the leg was priced on
        // its own and at what amount. Unpriced legs carry a zero amount and a null fare.
        val legFare = LegFare()
        legFare.calculated = legOptFare.isPresent
        legFare.amount = legOptFareMoney
        legFare.fare = legOptFare.orElse(null)
        data.add(legFare)
      }

      if (leg != null) {
        val duration: Long = leg.duration
        val distance: Long = leg.distance

        val taximeterFromOffer: TaximeterReading
        // Ordinal 1 splits the pooled duration 20/80 between the reading's second and third
        // arguments, so 600000 gives 120000 and 480000. Other modes pass 0 as the second argument
        // and the whole duration as the third. In both cases the distance is passed as a double.
        if (offerFlag.taximeterMode!!.ordinal != 1) {
          taximeterFromOffer = TaximeterReading(offerFlag.taximeterVersion, 0L, duration, distance.toDouble())
        } else {
          val totalDuration = duration.toDouble()
          taximeterFromOffer = TaximeterReading(offerFlag.taximeterVersion, (0.2 * totalDuration).toLong(),
            (totalDuration * 0.8).toLong(), distance.toDouble())
        }

        val logger = TariffFilter.logger
        // Throws IllegalStateException when the reading's version, as a float, differs from the
        // tariff's version.
        if (offerFlag.taximeterVersion != taximeterFromOffer.taximeterVersion.toFloat()) {
          throw IllegalStateException("Tariff does not match taximeter setting. Tariff="
              + offerFlag.toString() + " Taximeter="
              + taximeterFromOffer.toString())
        }
        var minimumAmount: Long = offerFlag.minimumAmount
        var freeDistance: Long = offerFlag.freeDistance
        var freeTime: Long = offerFlag.freeTime
        // Zero when byTimeOperation was set by a priced first leg, otherwise the tariff's start
        // price.
        var startPrice: Long = if (byTimeOperation)
          0L
        else
          offerFlag.startPrice

        val fixedTariff = offerFlag.fixedTariff
        // A fixed tariff replaces the start price and the free allowances and sets the minimum to
        // 0, so the minimum cannot raise the fixed price.
        if (fixedTariff != null) {
          startPrice = fixedTariff.price
          freeDistance = fixedTariff.freeDistance
          freeTime = fixedTariff.freeTime
          minimumAmount = 0L
        }

        // Uses TIME_AND_MILEAGE when the offer has no mode set.
        val taxiTariff = offerFlag.taximeterMode ?: TaximeterMode.TIME_AND_MILEAGE

        val totalDistance: Double
        val totalTime: Long
        // Ordinal 1 bills only the reading's base distance and time. Ordinals 0 and 2 also add the
        // extra distance and extra time. Any other ordinal throws IllegalStateException.
        when (taxiTariff.ordinal) {
          1 -> {
            totalDistance = taximeterFromOffer.distance
            totalTime = taximeterFromOffer.time
          }
          0, 2 -> {
            totalDistance = taximeterFromOffer.distance + taximeterFromOffer.extraDistance
            totalTime = taximeterFromOffer.extraTime + taximeterFromOffer.time
          }
          else -> throw IllegalStateException("Unsupported taximeter mode=" + taxiTariff.toString())
        }

        // Subtracts the free distance, clamps the result at zero, then divides by 1000 to get
        // kilometres. For example, 5200 with 1000 free gives 4.2.
        val totalDistanceInKilometers = Math.max(0.0, totalDistance - freeDistance) / 1000.0

        // Billable time in milliseconds after the free time is taken off. It is never negative.
        val billableTime = Math.max(0L, totalTime - freeTime).toDouble()
        var totalHours: Double
        // Hourly mode bills whole hours. 4,000,000 ms is 1 h 6 min 40 s and bills 1 hour;
        // 4,500,000 ms leaves 900,000 ms over the first hour and bills 2; 300,000 ms floors to 0
        // and is raised to 1. Other modes, or zero billable time, bill the exact fraction, so
        // 1,800,000 ms is 0.5 hours.
        if (taxiTariff == TaximeterMode.TIME_HOURLY && billableTime > 0.0) {
          totalHours = Math.floor(billableTime / 3.6E06)
          // More than ten minutes into the next hour counts as a full hour.
          if (billableTime - 3.6E06 * totalHours > 600000.0) {
            totalHours += 1.0
          }
          if (totalHours == 0.0) {
            totalHours = 1.0
          }
        } else {
          totalHours = billableTime / 3.6E06
        }

        val distancePrice = offerFlag.pricePerKilometer * totalDistanceInKilometers * 1.0
        val timePrice = offerFlag.pricePerHour * totalHours * 1.0

        // Starts at the minimum amount. The comparisons below may replace it with the cap or with
        // the calculated price.
        var totalRideFare = Math.round(minimumAmount * 1.0)
        // Start price plus the distance and time charges, rounded once to a whole amount. For
        // example, 300 + 2.5 km × 200 + 0.5 h × 600 = 1100.
        val calculatedPrice = Math.round(startPrice + distancePrice + timePrice)

        val maximumAmount: Long = offerFlag.maximumAmount
        val tariffCode = offerFlag.code

        // A positive maximum caps the fare. It is checked first against the minimum and then
        // against the calculated price, so 1100 with a maximum of 1000 becomes 1000. A maximum of
        // 0 or less turns the cap off. Without a cap, the calculated price wins only if it is at
        // least the minimum, so a minimum of 1500 keeps 1500. The multiplier is logged as a
        // constant 1.0.
        if (maximumAmount > 0L && totalRideFare > maximumAmount) {
          logger.warn(
            "For tariff: {} multiplied minimum amount: {} is bigger than maximum amount: {}, priceMultiplier: {}. Using maximum amount",
            tariffCode,
            totalRideFare,
            maximumAmount,
            1.0
          )
          totalRideFare = maximumAmount
        } else if (maximumAmount > 0L && calculatedPrice > maximumAmount) {
          logger.info(
            "For tariff: {} calculated amount: {} is bigger than maximum amount: {}, priceMultiplier: {}. Using maximum amount",
            tariffCode,
            calculatedPrice,
            maximumAmount,
            1.0
          )
          totalRideFare = maximumAmount
        } else if (calculatedPrice >= totalRideFare) {
          totalRideFare = calculatedPrice
        }
        // Adds the taximeter fare of the pooled legs to the sum of the legs priced on their own.
        fareMoney = TripPriceUtils.add(fareMoney, Money(totalRideFare, fareCurrency))
      }

      // Evaluated over every leg entry, whether priced or not.
      val fixedCostApplicable = isFixedCostApplicable(offerFlag, data)

      // Wraps the per-leg breakdown read-only before handing it out.
      return Optional.of(
        FareDetails(fareMoney, route, fixedCostApplicable,
          Collections.unmodifiableList(data), 1.0))
    }
  }
  // Reached when the route or its segment list is null.
  return Optional.empty()
}

/**
 * With a fixed tariff, a fixed cost applies only if the tariff is enabled and the mode is not
 * DISABLED. Without one, any mode other than AUTO_FIXED_COST allows it. A positive answer also
 * needs CollectionUtils.isNotEmpty to accept the legs and every entry to pass SwitchPredicate(14).
 * A negative answer is returned without looking at the legs.
 */
fun isFixedCostApplicable(offerFlag: OfferFlag, data: List<Any>): Boolean {
  val logger = TariffFilter.logger
  val fixedTariff = offerFlag.fixedTariff

  var fixedCostApplicable: Boolean
  if (fixedTariff != null) {
    fixedCostApplicable = fixedTariff.enabled
    fixedCostApplicable = fixedCostApplicable && offerFlag.fixedCostMode != FixedCostMode.DISABLED
  } else {
    fixedCostApplicable = offerFlag.fixedCostMode != FixedCostMode.AUTO_FIXED_COST
  }

  if (fixedCostApplicable) {
    if (!CollectionUtils.isNotEmpty(data) || !data.stream().allMatch(SwitchPredicate(14))) {
      return false
    }
  }
  return fixedCostApplicable
}

/**
 * True only when the current delayMillis value is a Long greater than zero; null, zero or a
 * negative value gives false.
 */
fun hasPositiveLimit(order: OrderStream): Boolean {
  return isPositive(Values.current(order.delayMillis) as Long?)
}

/**
 * Collects the cards of the zone's tariff groups that hold at least one tariff usable by this
 * company with credit-card payment. Returns null when company info is absent, no group matches the
 * zone, or no group qualifies. Otherwise the list has no duplicates and no set order, because the
 * cards pass through a HashSet.
 */
fun findCreditCardCandidates(order: OrderStream): ArrayList<Any>? {
  val constraintsOptional = Values.current(order.companyInfo) as Optional<*>
  val constraints = constraintsOptional.orElse(null) as CompanyInfo?
  if (constraints == null) return null

  // The ride state must be present here, because the cast to a non-null EmptyPayment throws
  // otherwise.
  val fareStage1 = Values.current(order.routeObservable) as EmptyPayment
  val catalog = fareStage1.regionInfo
  val catalogLogger = TariffCatalogUtils.logger
  val zone = fareStage1.zone
  var candidates: List<TariffGroup>? = null

  // A null catalog leaves candidates null, and the method then returns null.
  if (catalog != null) {
    val groups = catalog.groups
    val filtered = LinkedList<TariffGroup>()

    // Keeps each group that has at least one area ZoneMatcher accepts for the ride's zone.
    for (candidate in CollectionUtils.asList(groups) as List<TariffGroup>) {
      if (CollectionUtils.anyMatch(candidate.areas, ZoneMatcher(zone, 0))) {
        filtered.add(candidate)
      }
    }

    // An empty match becomes null, so a single check below covers both a missing catalog and no
    // matching group.
    candidates = if (filtered.isEmpty()) null else ArrayList(filtered)
  }

  if (candidates != null) {
    val result = HashSet<Any>()
    // Read once and reused for every tariff validated below.
    val hasPositiveLimit = hasPositiveLimit(order)

    // Within each group, the scan stops at the first tariff that passes every check. That group's
    // cards are added once, and the next group is examined.
    for (candidate in candidates) {
      for (fare in candidate.tariffs as ArrayList<OfferFlag>) {
        // The tariff must pass the company's airline and cabin filter and be available in the zone
        // for this group's areas before it is validated.
        if (TariffFilter.matches(fare, constraints.airline, constraints.cabin) && ZoneRules.isAvailable(zone, candidate.areas, fare)) {
          // A new validator is made for each tariff and given the tariff before isAllowed is
          // asked.
          val bc = TariffValidator()
          bc.setTariff(fare)

          if (bc.isAllowed(hasPositiveLimit) && candidate.cards != null && fare.paymentTypes.contains(PaymentType.CREDIT_CARD)) {
            result.addAll(candidate.cards)
            break
          }
        }
      }
    }

    if (!result.isEmpty()) {
      return ArrayList(result)
    }
  }

  return null
}

/**
 * Returns the current ride state with its route set to the order's session. A null state is
 * returned as it is.
 */
fun getRideState(order: OrderStream): EmptyPayment? {
  val state = Values.current(order.routeObservable) as EmptyPayment?
  // The state is built anew for each reader; it judges the route it is read for.
  if (state != null && state !== EmptyPayment.EMPTY) state.route = order.session
  return state
}

/**
 * Lists the zone's tariffs that TariffFilter accepts for the company's airline and cabin, without
 * the validator check that filterTariffs adds. Returns null, not an empty list, when there is no
 * ride state, no tariffs for the zone, or no match.
 */
fun getFilteredTariffs(order: OrderStream): LinkedList<Any>? {
  val fareStage1 = getRideState(order)
  var availableTariffs: LinkedList<Any>? = null

  if (fareStage1 != null) {
    val tariffs = TariffCatalogUtils.tariffsForZone(fareStage1.regionInfo, fareStage1.zone)

    if (tariffs != null) {
      val constraintsOptional = Values.current(order.companyInfo) as Optional<*>
      val filters = if (constraintsOptional.isPresent) constraintsOptional.get() as CompanyInfo else null
      val category = filters?.airline
      val option = filters?.cabin

      for (item in tariffs) {
        val tariff: OfferFlag = item as OfferFlag
        // When company info or one of its fields is missing, each tariff is matched against its
        // own airline or cabin for that field.
        if (TariffFilter.matches(tariff, category ?: tariff.airline, option ?: tariff.cabin)) {
          // Created only on the first match, so null stays the result when nothing matches.
          if (availableTariffs == null) {
            availableTariffs = LinkedList()
          }

          availableTariffs.add(tariff)
        }
      }
    }
  }

  return availableTariffs
}

/**
 * Keeps the tariffs that pass the company's airline and cabin filter and a TariffValidator check
 * using the order's positive-limit flag. A null input or no survivors gives null.
 */
fun filterTariffs(order: OrderStream, tariffs: ArrayList<*>?): List<Any>? {
  var result: MutableList<Any>? = null

  if (tariffs != null) {
    val hasPositiveLimit = hasPositiveLimit(order)
    val constraintsOptional = Values.current(order.companyInfo) as Optional<*>
    val filters = if (constraintsOptional.isPresent) constraintsOptional.get() as CompanyInfo else null
    val category = filters?.airline
    val option = filters?.cabin

    for (item in tariffs) {
      val tariff: OfferFlag = item as OfferFlag
      if (TariffFilter.matches(tariff, category ?: tariff.airline, option ?: tariff.cabin)) {
        val bc = TariffValidator()
        bc.setTariff(tariff)

        if (bc.isAllowed(hasPositiveLimit)) {
          // On each match the list comes from CollectionUtils.getOrCreate with SwitchSupplier(13)
          // and is cast to a mutable list before the tariff is added.
          result = CollectionUtils.getOrCreate(result, SwitchSupplier(13)) as MutableList<Any>
          result.add(tariff)
        }
      }
    }
  }

  return result
}

/**
 * Null-safe test for a strictly positive value: null, 0 and negative values give false.
 */
fun isPositive(aLong: Long?): Boolean {
  return aLong != null && aLong > 0L
}

/**
 * Needs a ride state with both zone and region info. If either is missing it returns null without
 * looking up tariffs.
 */
fun getAvailableTariffs(order: OrderStream): List<Any>? {
  val fareStage1 = getRideState(order)
  return if (fareStage1 != null && fareStage1.zone != null && fareStage1.regionInfo != null) {
    filterTariffs(order, TariffCatalogUtils.tariffsForZone(fareStage1.regionInfo, fareStage1.zone))
  } else null
}

/**
 * The scope runs on the IO dispatcher under a newly created SupervisorJob.
 */
fun createDataStore(name: String, corruptionHandler: CorruptionHandler?): DataStoreDelegate {
  val produceMigrations = DefaultMigrations.instance
  val ioDispatcher = Dispatchers.IO
  // A SupervisorJob with no parent: a failed child coroutine does not cancel its siblings, and the
  // scope lasts until this job is cancelled.
  val job = SupervisorJob(null)
  val scope = CoroutineScope(job + ioDispatcher)
  return DataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
}

/**
 * Unions the services of every tariff getAvailableTariffs returns for the order. The HashSet drops
 * services shared by several tariffs, and each call builds a new set, which may be empty.
 */
fun collectServiceIds(pool: OrderStream): HashSet<Any> {
  val services = HashSet<Any>()
  val availableTariffs = CollectionUtils.asList(getAvailableTariffs(pool)) as List<OfferFlag>
  val size = availableTariffs.size

  for (i in 0 until size) {
    services.addAll(availableTariffs[i].services)
  }
  return services
}

/**
 * Returns at once when there is no input connection or the editor already has hint text. Otherwise
 * it climbs from targetView's parent until it reaches a parent that is not a View.
 */
fun walkToRootView(inputConnection: InputConnection?,
                   editorInfo: EditorInfo, targetView: View) {
  if (inputConnection == null || editorInfo.hintText != null) return
  var view: ViewParent? = targetView.parent
  while (view is View) {
    view = view.parent
  }
}

/**
 * Asks each parser, in list order, for the image type and returns the first answer other than
 * UNKNOWN. Returns UNKNOWN when the stream is null or no parser recognises it.
 */
@Throws(IOException::class)
fun getImageType(byteWarehouse: ArrayPool,
                 `is`: InputStream?,
                 parsers: List<ImageHeaderParser>): ImageType {

  if (`is` == null) {
    return ImageType.UNKNOWN
  }

  // A large read limit lets every parser reset to the start of the stream.
  val markSupported = `is`.markSupported()
  // Streams without mark support are wrapped in a RecyclableBufferedInputStream backed by
  // byteWarehouse, so every stream can be marked and reset.
  val `is` = if (!markSupported) RecyclableBufferedInputStream(`is`, byteWarehouse) else `is`
  val readLimit = 5 * 1024 * 1024
  // Marked once for all parsers. Resetting to this mark depends on each parser reading no more
  // than readLimit bytes.
  `is`.mark(readLimit)

  val parserCount = parsers.size
  for (i in 0 until parserCount) {
    val parser = parsers[i]
    val type: ImageType
    try {
      type = parser.getType(`is`)
    } finally {
      // The reset runs in finally, so the next parser, or the caller after a return, starts at the
      // mark even if this parser threw. The exception still propagates.
      `is`.reset()
    }
    if (type != ImageType.UNKNOWN) {
      return type
    }
  }
  return ImageType.UNKNOWN
}

@Throws(IOException::class)
fun readOrientation(byteWarehouse: ArrayPool, `is`: InputStream?,
                    parsers: List<ImageHeaderParser>): Int {
  // -1 means no orientation was found. It is returned for a null stream or when every parser
  // answers -1.
  var orientation = -1
  if (`is` == null) {
    return -1
  }
  val markSupported = `is`.markSupported()
  // Uses the same wrapping and 5 MiB mark as getImageType.
  val `is` = if (!markSupported) RecyclableBufferedInputStream(`is`, byteWarehouse) else `is`
  val readLimit = 5 * 1024 * 1024
  `is`.mark(readLimit)

  val parserCount = parsers.size
  for (i in 0 until parserCount) {
    val parser = parsers[i]
    val result: Int
    try {
      // Each parser also gets byteWarehouse for its own buffers. The stream is rewound after each
      // attempt, whether it succeeds or throws.
      result = parser.getOrientation(`is`, byteWarehouse)
    } finally {
      `is`.reset()
    }
    // The first parser with an answer wins, and later parsers are not asked.
    if (result != -1) {
      orientation = result
      break
    }
  }
  return orientation
}

/**
 * Reuses the wrapper stored in holder while it still wraps the given database, compared with
 * equals. Otherwise it creates a new wrapper and stores it, replacing the old one.
 */
fun getOrCreateCache(holder: DatabaseRefHolder, database: SQLiteDatabase): DatabaseWrapper {
  var sqlTypesCache: DatabaseWrapper? = holder.value as DatabaseWrapper?
  if (sqlTypesCache == null || sqlTypesCache.database != database) {
    sqlTypesCache = DatabaseWrapper(database)
    holder.value = sqlTypesCache
  }
  return sqlTypesCache
}

/**
 * Observers are keyed by the activity's hashCode. Exceptions are routed to ErrorHandler (the crash shield) instead of
 * propagating.
 */
fun registerLayoutListener(activity: Activity) {
  val key = activity.hashCode()
  val d = LayoutObserver.observers
  // When LayoutObserver is flagged as crashing, map stays null and the method returns without
  // doing anything.
  val disabled = ErrorHandler.isObjectCrashing(LayoutObserver::class.java)
  var map: HashMap<Int, LayoutObserver>? = null
  if (!disabled) {
    try {
      map = LayoutObserver.observers
    } catch (e: Throwable) {
      ErrorHandler.handleThrowable(LayoutObserver::class.java, e)
    }
  }
  if (map == null) return
  // One observer per key: a repeated call finds the existing observer instead of creating a second
  // one.
  var processor = map[key]
  if (processor == null) {
    processor = LayoutObserver(activity)
    map[key] = processor
  }
  if (!ErrorHandler.isObjectCrashing(LayoutObserver::class.java)) {
    try {
      if (!ErrorHandler.isObjectCrashing(processor)) {
        try {
          // getAndSet makes attaching happen once per observer. Only the call that flips
          // isTracking from false to true adds the global layout listener; later calls see true
          // and skip.
          if (!processor.isTracking.getAndSet(true)) {
            val view = ViewUtils.getRootView(processor.activityReference.get() as Activity?)
            if (view != null) {
              val viewTreeObserver = view.viewTreeObserver
              // The listener is added only to a live ViewTreeObserver, and process() runs once
              // right after it is added.
              if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(processor)
                processor.process()
              }
            }
          }
        } catch (e: Throwable) {
          // A failure while attaching is reported against this observer instance. Failures outside
          // the per-observer block are reported against the LayoutObserver class.
          ErrorHandler.handleThrowable(processor, e)
        }
      }
    } catch (e: Throwable) {
      ErrorHandler.handleThrowable(LayoutObserver::class.java, e)
    }
  }
}

/**
 * Undoes registerLayoutListener for the activity: it removes the activity's observer from the
 * shared map, then detaches the global layout listener if the observer was tracking. Nothing
 * happens when the class is flagged as crashing or no observer is stored under the activity's
 * hashCode.
 */
fun unregisterLayoutListener(activity: Activity) {
  val key = activity.hashCode()
  val d = LayoutObserver.observers
  val disabled = ErrorHandler.isObjectCrashing(LayoutObserver::class.java)
  var map: HashMap<Int, LayoutObserver>? = null
  if (!disabled) {
    try {
      map = LayoutObserver.observers
    } catch (e: Throwable) {
      ErrorHandler.handleThrowable(LayoutObserver::class.java, e)
    }
  }
  // The entry is removed before the crash checks on the observer, so it is dropped even if
  // detaching is skipped or fails.
  val processor: LayoutObserver? = map?.remove(key)
  if (processor != null && !ErrorHandler.isObjectCrashing(LayoutObserver::class.java)) {
    try {
      if (!ErrorHandler.isObjectCrashing(processor)) {
        try {
          // getAndSet(false) detaches only an observer that was attached and marks it as no longer
          // tracking.
          if (processor.isTracking.getAndSet(false)) {
            val view = ViewUtils.getRootView(processor.activityReference.get() as Activity?)
            if (view != null) {
              val viewTreeObserver = view.viewTreeObserver
              if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(processor)
              }
            }
          }
        } catch (e: Throwable) {
          ErrorHandler.handleThrowable(processor, e)
        }
      }
    } catch (e: Throwable) {
      ErrorHandler.handleThrowable(LayoutObserver::class.java, e)
    }
  }
}

/**
 * Lists the set's strings in natural String order, one per line, with no trailing newline, so
 * {"b", "a"} gives "a\nb". A null set gives "[NULL]", an empty set gives "[]", and a null element
 * makes TreeSet throw NullPointerException.
 */
fun formatSortedSet(set: Set<String>?): String {
  if (set == null) return "[NULL]"
  if (set.isEmpty()) return "[]"

  val buffer = StringBuilder()
  var first = true

  for (value in TreeSet(set)) {
    // The separator goes before every value except the first.
    if (!first) buffer.append("\n")

    buffer.append(value)

    first = false
  }

  return buffer.toString()
}

/** Whether the order has a pickup time set (0 is none, as the booking keeps it); without one it is picked up as soon as possible. */
fun hasPickupTime(state: orderflow.OrderState): Boolean = scheduling.TariffUtils.hasValue(state.pickupTime.get() as Long?)

/** The pickup times the order may be booked for: those the pick-up time page offers now (filled as they are read). */
fun pickupSlots(state: orderflow.OrderState): java.util.LinkedList<Any?> {
  // Must run before the read below. The list returned is a copy detached from state, and a null
  // slot list gives an empty copy.
  state.fillPickupSlots()
  return java.util.LinkedList((state.pickupSlots.get() as List<*>?).orEmpty())
}

/** The order's latest quote. */
fun currentQuote(state: orderflow.OrderState): quotes.Quote = state.quotes.value as quotes.Quote

/** The card types the latest quote's tariffs accept; null while there is no quote. */
fun availableTariffs(state: orderflow.OrderState): java.util.ArrayList<Any?>? {
  // A null quote value returns null. A non-null value that is not a Quote throws
  // ClassCastException at the cast.
  val quote = state.quotes.value as quotes.Quote? ?: return null
  // Returns a new copy of cardTypes. A quote with null cardTypes gives an empty list, not null.
  return java.util.ArrayList((quote.cardTypes as List<*>?).orEmpty())
}
