/*
 * Routes many unrelated callbacks through one class. Each instance holds a target object and an
 * integer kind. Most interface methods switch on kind, then cast target and input to the types
 * that branch needs. apply maps Rx values: API responses, geocoding results, deletions and the
 * crash-log upload. bind fills list rows, b turns a camera frame into a bitmap, and onComplete and
 * the two then methods handle Play services Task results. A kind paired with the wrong target or
 * input fails with a ClassCastException at its first cast, and each when sends unlisted kinds to
 * its else branch.
 */
package app.callbacks

import C.E_2
import C.m0_2

import accounts.AccountState
import accounts.TopUpQuote

import actions.StoreAction

import amounts.AmountConverter

import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.Rect
import android.location.Address
import android.os.Bundle
import android.renderscript.RenderScript
import android.util.Log

import api.ApiResponse
import api.RemoveRequest

import arrays.ArrayMapping

import binders.ListItemBinder

import binding.BoundView
import binding.ItemBinder

import camera.BitmapRotation
import camera.CameraFrame
import camera.PreviewAnalyzer

import app.model.Card
import app.model.UserSettings

import categories.CategoryMapper

import checkout.CheckoutViewModel

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks


import crash.AppInfo
import crash.ServerConfig

import data.Repository

import dto.CategoryPageDto
import dto.GroupPageDto
import dto.PeriodDto

import enums.EnumOrdinals

import app.signals.Trigger

import fees.FeeText

import format.DayFormatter

import groups.GroupMapper

import app.connection3.JobStep
import handlers.SettingsHandler

import imaging.Nv21Image
import imaging.RenderScriptProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

import items.TariffItem

import java.io.IOException
import java.nio.ReadOnlyBufferException
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import app.json.JsonException
import json.JsonObject

import kinds.PromoKind

import app.places.GeocoderPlaces
import location.IgnoringCallback
import app.places.GooglePlacesSource

import app.util.i

import mappers.AccountMapper
import mappers.CardResponseMapper
import mappers.LinkedCardMapper
import mappers.ProfileMapper
import mappers.VehicleMapper

import mapping.OwnerMapper

import model.Coordinates
import model.EntityId
import model.FeeComponent
import model.FeeType
import model.Money
import model.PlaceAddress
import model.PriceUnit

import paging.Page

import periods.PeriodText

import pricing.TariffTextSource

import profiles.Profile

import promo.PromoRow

import quotes.QuoteRequest

import reporting.CrashUploader

import base.RequestCallback

import rows.LabelRow
import rows.TariffRow


import settings.SettingsStore

import app.connection.ApiService

import storage.LocalStore

import tariffs.TariffItemBinder

import util.DaysOfWeek
import util.Extensions
import util.MoneyUtils
import util.UnsupportedImageFormatException

import vehicles.Vehicle

import views.UiUtils

// Shared callback implementation; [kind] selects which behaviour runs on [target].
class CallbackRouter(
    val target: Any?,
    val kind: Int,
) :
    ItemBinder,
    Continuation<Any?, Any?>,
    Function<Any, Any>,
    E_2,
    OnCompleteListener<Any?>,
    SuccessContinuation<Any?, Any?> {

    /**
     * Each branch treats input as the upstream value and returns either a mapped value or a new Rx
     * source. Any kind not listed falls into the crash-log branch at the end, so an unexpected
     * kind fails on the ServerConfig cast instead of passing the input through.
     */
    override fun apply(input: Any): Any {
        when (kind) {
            3 -> {
                val quote = input as TopUpQuote
                val viewModel = target as CheckoutViewModel
                val runner = viewModel.runner
                // Both the amount and the currency of the quote pass through AmountConverter
                // before MoneyUtils combines them into the money sent with the request.
                val money = MoneyUtils.create(
                    AmountConverter.convert(quote.amount),
                    AmountConverter.convert(quote.currency)
                )
                val account = viewModel.account
                // With no account the token is null, and the QuoteRequest is still built and sent
                // with that null token.
                val token = account?.token()
                val endpoint = viewModel.config.endpoint
                // The request is chained with andThen, so the Trigger value is emitted only after
                // the request finishes. Trigger is the same input that kind 24 casts.
                return runner.execute(
                    viewModel,
                    QuoteRequest(runner, endpoint, money, token),
                    RequestCallback(runner, 24)
                ).andThen(Maybe.just(Trigger))
            }
            4 -> {
                val response = input as ApiResponse
                // Kinds 4 to 8 each hand the raw response to the mapper held as target and cast
                // the result to the model that kind promises. A mapper that returns another type
                // throws here.
                return (target as ProfileMapper).map(response) as Profile
            }
            5 -> {
                val response = input as ApiResponse
                return (target as VehicleMapper).map(response) as Vehicle
            }
            6 -> {
                val response = input as ApiResponse
                return (target as AccountMapper).map(response) as AccountState
            }
            7 -> {
                val response = input as ApiResponse
                return (target as CardResponseMapper).map(response) as Card
            }
            8 -> {
                val response = input as ApiResponse
                return (target as LinkedCardMapper).map(response) as Card
            }
            9 -> {
                val page = input as GroupPageDto
                val mapper = target as GroupMapper
                val id = page.id
                // The page id is kept, and every item is converted through an OwnerMapper that
                // wraps this group mapper.
                val list = Extensions.mapToArrayList(page.items, OwnerMapper(mapper, 15))
                return Page(id, list)
            }
            10 -> {
                val page = input as CategoryPageDto
                val mapper = target as CategoryMapper
                val id = page.id
                // Same shape as kind 9, but for category pages, with the category mapper wrapped
                // instead.
                val list = Extensions.mapToArrayList(page.items, OwnerMapper(mapper, 16))
                return Page(id, list)
            }
            15 -> {
                val addresses = input as List<*>?
                val geocoder = target as GeocoderPlaces
                // Only the first geocoder result is used. A null or empty list counts as a failure
                // and falls through to the log-and-throw below.
                if (addresses != null) {
                    if (addresses.size != 0) {
                        val address = addresses[0] as Address
                        val location = PlaceAddress(Coordinates(address.latitude, address.longitude))
                        location.houseNumber = address.subThoroughfare
                        location.street = address.thoroughfare
                        location.district = address.subLocality
                        location.city = address.locality
                        location.county = address.subAdminArea
                        location.region = address.adminArea
                        location.country = address.countryName
                        location.postalCode = address.postalCode
                        location.countryCode = address.countryCode
                        location.name = address.featureName
                        location.premises = address.premises
                        // Address reports -1 as its highest line index when it has no address
                        // lines. In that case the formatted address stays null instead of reading
                        // a line that does not exist.
                        location.formattedAddress =
                            if (address.maxAddressLineIndex >= 0) address.getAddressLine(0) else null
                        return location
                    }
                }
                geocoder.logger.logError("Error on geocoding on android platform.")
                // Throwing here makes the downstream source fail, rather than emit a location with
                // no fields.
                throw Exception("Error on geocoding on android platform.")
            }
            16 -> {
                val buffer = input as F3.f_2
                val places = target as GooglePlacesSource
                val list = LinkedList<Any?>()
                try {
                    // Items are copied into a new LinkedList, so the returned list does not depend
                    // on the buffer after it is released.
                    list.addAll(i.g(buffer))
                } catch (e: Exception) {
                    places.logger.logError("Error on loading nearby places on android platform.", e)
                    // The original exception is kept as the cause of the one rethrown after
                    // logging.
                    throw Exception("Error on loading nearby places on android platform.", e)
                } finally {
                    // The buffer is released whether reading succeeded or threw.
                    buffer.release()
                }
                return list
            }
            22 -> {
                // A saved card of the group being deleted (the saved cards list's DELETE_CARD): the server is asked to
                // delete it by the id it saved it under; the repository drops it when the server did (OK).
                val card = input as payment.SavedCard
                val repository = target as app.cardsdata.CardsRepository
                return repository.delete(card)
            }
            23 -> {
                // Wraps the id in a fresh RemoveRequest and returns the remote API call as is.
                // Nothing is removed from local storage in this branch.
                val id = input as EntityId
                val repository = target as Repository
                val request = RemoveRequest()
                request.id = id
                return repository.remote.api.remove(request)
            }
            24 -> {
                input as Trigger
                // The Provider is resolved each time this branch runs. The returned Completable
                // runs StoreAction only when something subscribes to it.
                val store = (target as javax.inject.Provider<*>).get() as LocalStore
                return Completable.fromAction(StoreAction(store, 20))
            }
            // Delegates to the job step, with the input as its ApiService, and returns whatever
            // execute produces.
            25 -> return (target as JobStep).execute(input as ApiService)
            26 -> {
                val settings = input as UserSettings
                ((target as SettingsHandler).store as SettingsStore).save(settings)
                return CompletableEmpty.INSTANCE
            }
            else -> {
                val config = input as ServerConfig
                val uploader = target as CrashUploader
                // The log URL is built from the server config, as api/log/ followed by the
                // uploader's app key.
                val url = config.url("api/log/" + uploader.appKey)
                val json = JsonObject()
                try {
                    json.put(uploader.bundleId, "BUNDLE")
                    val build = AppInfo.BUILD
                    json.put(build.buildNumber as String, "APP_BUILD_NUMBER")
                    json.put(build.versionName as String, "APP_VERSION")
                    // Every report built here is flagged as a crash.
                    json.put(true, "IS_CRASH")
                } catch (e: JsonException) {
                    // Fields that could not be added are left out of the report.
                }
                val body = json.toString()
                // onErrorComplete turns a failed upload into normal completion, so a crash report
                // never fails the chain it runs in.
                return uploader.client.post(url, body, IgnoringCallback(14)).onErrorComplete()
            }
        }
    }

    /**
     * Converts one camera frame into an upright bitmap and publishes it together with the preview
     * view's bounds. NV21 frames are copied as is, YUV_420_888 frames are repacked, and any other
     * format throws UnsupportedImageFormatException.
     */
    override fun b(image: m0_2) {
        val analyzer = target as PreviewAnalyzer
        val renderScript = RenderScriptProvider.getRenderScript(analyzer.activity) as RenderScript
        val proxy = image.b
        val format = proxy.format
        val height = image.i
        val width = image.f
        val nv21Image: Nv21Image
        if (format != ImageFormat.NV21) {
            if (format != ImageFormat.YUV_420_888) {
                image.format
                throw UnsupportedImageFormatException(0)
            }
            // Packs the YUV_420_888 planes into NV21: the Y plane followed by interleaved V/U samples.
            val planes = proxy.o()
            val buffers = Array(planes.size) { planes[it].a.buffer }
            val rowStrides = ArrayMapping.mapToInt(proxy.o()) { it.a.rowStride }
            val pixelStrides = ArrayMapping.mapToInt(proxy.o()) { it.a.pixelStride }
            val ySize = width * height
            // NV21 needs the full luma plane plus one V byte and one U byte per 2x2 block. For
            // 640x480 that is 307200 + 153600 = 460800 bytes.
            val bytes = ByteArray(ySize / 4 * 2 + ySize)
            val yBuffer = buffers[0]
            val uBuffer = buffers[1]
            val vBuffer = buffers[2]
            val yRowStride = rowStrides[0]
            // The luma copy assumes samples sit one byte apart; any other pixel stride fails this
            // check with IllegalStateException.
            check(pixelStrides[0] == 1)
            var offset = 0
            // When rows carry no padding, the whole plane is copied in one call and offset jumps
            // straight to the start of the chroma area.
            if (yRowStride == width) {
                yBuffer.get(bytes, 0, ySize)
                offset = ySize
            } else {
                val stride = yRowStride.toLong()
                // Starting one stride below zero makes the first loop step read row 0. With a
                // 704-byte stride and width 640, rows are read from positions 0, 704, 1408 and so
                // on, skipping 64 padding bytes per row.
                var position = -stride
                while (offset < ySize) {
                    position += stride
                    yBuffer.position(position.toInt())
                    yBuffer.get(bytes, offset, width)
                    offset += width
                }
            }
            // U and V must share row and pixel strides, because a single index addresses both
            // planes in the copy loop below.
            val uvRowStride = rowStrides[2]
            val uvPixelStride = pixelStrides[2]
            check(uvRowStride == rowStrides[1])
            check(uvPixelStride == pixelStrides[1])
            run copyChroma@{
                // When the V buffer is the U buffer shifted by one byte, it already holds NV21 chroma.
                if (uvPixelStride == 2 && uvRowStride == width && uBuffer.get(0) == vBuffer.get(1)) {
                    // The overlap test writes the bitwise inverse of v[1] and checks whether u[0]
                    // changes with it. Equal values alone could be a coincidence.
                    val saved = vBuffer.get(1)
                    val inverted = saved.toInt().inv().toByte()
                    try {
                        vBuffer.put(1, inverted)
                        if (uBuffer.get(0) == inverted) {
                            // Once overlap is confirmed, the byte is restored first. Then v[0]
                            // followed by the whole U buffer already reads V,U,V,U..., so two bulk
                            // copies fill the chroma area.
                            vBuffer.put(1, saved)
                            vBuffer.position(0)
                            uBuffer.position(0)
                            vBuffer.get(bytes, ySize, 1)
                            uBuffer.get(bytes, ySize + 1, uBuffer.remaining())
                            return@copyChroma
                        }
                    } catch (e: ReadOnlyBufferException) {
                        // Overlap cannot be tested on a read-only buffer; copy sample by sample.
                    }
                    // Restores v[1] when the write succeeded but showed no overlap. A read-only
                    // buffer threw before anything was written, so it is left alone.
                    if (!vBuffer.isReadOnly) {
                        vBuffer.put(1, saved)
                    }
                }
                for (row in 0 until height / 2) {
                    for (column in 0 until width / 2) {
                        // Each pair is read from the same index in both planes and written V
                        // first, as NV21 orders them. For example, row 1, column 3 with row stride
                        // 640 and pixel stride 2 reads index 646.
                        val index = row * uvRowStride + column * uvPixelStride
                        bytes[offset++] = vBuffer.get(index)
                        bytes[offset++] = uBuffer.get(index)
                    }
                }
            }
            nv21Image = Nv21Image(width, height, bytes)
        } else {
            // An NV21 frame already has the target layout, so the remaining bytes of its first
            // plane are copied whole.
            val buffer = proxy.o()[0].a.buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            nv21Image = Nv21Image(width, height, bytes)
        }
        // The frame is closed only after its bytes have been copied out and the bitmap built from
        // them.
        val bitmap = BitmapRotation.rotate(nv21Image.toBitmap(renderScript), image.e.b())
        image.close()
        val view = analyzer.previewView
        val left = view.left
        val top = view.top
        val width1 = view.width
        val height1 = view.height
        // The rectangle takes the preview view's left and top position and its current size at the
        // moment of publishing.
        val rect = Rect(left, top, left + width1, top + height1)
        analyzer.publish(CameraFrame(bitmap, rect))
    }

    /**
     * Kind 0 fills promo rows, kind 14 fills period label rows, and every other kind fills a
     * tariff row.
     */
    override fun bind(item: Any?, view: BoundView) {
        val owner = target
        when (kind) {
            0 -> {
                val promoKind = item as PromoKind
                val binder = owner as ListItemBinder
                val ordinal = promoKind.ordinal
                val iconLoader = binder.iconLoader
                // Ordinal 0 gets the coupon icon and title, and ordinal 1 gets the invite ones.
                // Any other ordinal leaves icon and title untouched. The badge is hidden for every
                // promo kind.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        val row = view as PromoRow
                        UiUtils.setIcon(iconLoader, "IC_INVITE_USER", row.icon)
                        row.title.showText(binder.strings().inviteTitle())
                    }
                } else {
                    val row = view as PromoRow
                    UiUtils.setIcon(iconLoader, "IC_COUPON_SMALL", row.icon)
                    row.title.showText(binder.strings().couponTitle())
                }
                (view as PromoRow).badge.setVisible(false)
            }
            14 -> {
                val period = item as PeriodDto
                val row = view as LabelRow
                val binder = owner as ListItemBinder
                val label = row.label
                // The period text is formatted with the binder's locale and null as its second
                // argument.
                label.showText(PeriodText.format(period, null, binder.formatters.locale()))
            }
            else -> {
                val tariff = item as TariffItem
                val binder = owner as TariffItemBinder
                val row = view as TariffRow
                val titleView = row.title
                val titleTexts = binder.tariffTexts as TariffTextSource
                // The kind's ordinal picks the title, subtitle and value independently below. Each
                // when returns null for an ordinal it does not list.
                val titleIndex = EnumOrdinals.ordinal(tariff.kind)
                val deposit = tariff.deposit
                val hours = tariff.hours
                val prices = tariff.prices
                val currency = tariff.currency
                val fee = tariff.fee
                val priceUnit = titleTexts.priceUnit as PriceUnit
                val titleOwner = titleTexts.binder as TariffItemBinder
                val title: String? = when (titleIndex) {
                    0 -> {
                        val baseAmount = prices.baseAmount
                        val money = Money(baseAmount, currency)
                        // The shown amount is the base amount adjusted by the price unit,
                        // formatted and joined with the unit symbol as "amount / symbol".
                        money.amount = MoneyUtils.applyUnit(baseAmount, priceUnit)
                        val amountText = titleOwner.formatters.moneyFormatter().format(money)
                        val unit = titleOwner.unitInfo(priceUnit)
                        "$amountText / ${unit.symbol}"
                    }
                    1 -> titleOwner.strings().hourlyLabel()
                    2 -> deposit.description
                    3 -> titleOwner.strings().maximumLabel()
                    4 -> titleOwner.strings().dailyLabel()
                    5 -> titleOwner.strings().minuteLabel()
                    6 -> {
                        val resources = titleOwner.resources()
                        val strings = titleOwner.strings()
                        val baseAmount = prices.baseAmount
                        val money = Money(baseAmount, currency)
                        money.amount = MoneyUtils.applyUnit(baseAmount, priceUnit)
                        val formatters = titleOwner.formatters
                        val amountText = formatters.moneyFormatter().format(money)
                        val unit = titleOwner.unitInfo(priceUnit)
                        val sessionPrice = "$amountText / ${unit.symbol}"
                        // The per-minute price is the hourly amount divided by 60 in whole units,
                        // so 250 becomes 4 and the remainder is dropped.
                        val minutePrice = UiUtils.join(
                            formatters.moneyFormatter().format(Money(prices.hourlyAmount / 60L, currency)),
                            " / ",
                            resources.strings.minuteLabel()
                        )
                        // The tariff's order decides which of the two prices is named first. Any
                        // order past the first two leaves the title null.
                        when (tariff.order.ordinal) {
                            0 -> strings.minuteThenSessionPrice(minutePrice, sessionPrice)
                            1 -> strings.sessionThenMinutePrice(minutePrice, sessionPrice)
                            else -> null
                        }
                    }
                    7 -> FeeText.typeName(fee.type, titleOwner.formatters.locale())
                    8 -> titleOwner.strings().reservationLabel()
                    9 -> titleOwner.strings().noteLabel()
                    10 -> hours.text
                    else -> null
                }
                titleView.showText(title)

                val subtitleTexts = binder.tariffTexts as TariffTextSource
                val tariffKind = tariff.kind
                val subtitleIndex = EnumOrdinals.ordinal(tariffKind)
                val subtitleOwner = subtitleTexts.binder as TariffItemBinder
                val subtitle: String? = when (subtitleIndex) {
                    // Only transactional fees get a hint. For other fee types the subtitle is
                    // null, which hides the subtitle view.
                    7 -> if (fee.type == FeeType.TRANSACTIONAL) subtitleOwner.strings().transactionFeeHint() else null
                    10 -> {
                        val dayFormatter = subtitleOwner.formatters.dayFormatter()
                        val builder = StringBuilder(subtitleOwner.strings().openingHoursRange(hours.from, hours.to))
                        // The days are listed only when the schedule leaves out a day of the week.
                        for (dayName in DaysOfWeek.names) {
                            if (hours.days.contains(dayName)) {
                                continue
                            }
                            // At the first week name missing from the schedule, every listed day
                            // is appended in its stored order, comma-separated and in brackets.
                            // The loop then breaks, so the brackets appear at most once. A
                            // schedule covering all names shows only the time range.
                            builder.append(" (")
                            val days = hours.days
                            val size = days.size
                            for (index in 0 until size) {
                                var day = days[index] as String?
                                if (DaysOfWeek.names.contains(day)) {
                                    // A known name is turned into the formatter's name for a
                                    // calendar set to that weekday, then capitalized. Entries not
                                    // among the known names are appended as stored.
                                    val calendar = Calendar.getInstance()
                                    val weekday = when (day) {
                                        "FRI" -> Calendar.FRIDAY
                                        "MON" -> Calendar.MONDAY
                                        "SAT" -> Calendar.SATURDAY
                                        "SUN" -> Calendar.SUNDAY
                                        "THU" -> Calendar.THURSDAY
                                        "TUE" -> Calendar.TUESDAY
                                        "WED" -> Calendar.WEDNESDAY
                                        else -> -1
                                    }
                                    if (weekday == -1) {
                                        DayFormatter.LOG.warn("Wrong day of week name")
                                        day = null
                                    } else {
                                        calendar.set(Calendar.DAY_OF_WEEK, weekday)
                                        day = Extensions.capitalize(
                                            dayFormatter.dayNameFormat.format(calendar.timeInMillis)
                                        )
                                    }
                                }
                                builder.append(day)
                                if (index < size - 1) {
                                    builder.append(", ")
                                }
                            }
                            builder.append(")")
                            break
                        }
                        builder.toString()
                    }
                    else -> null
                }
                val subtitleView = row.subtitle
                subtitleView.showText(subtitle)
                // The subtitle view is shown only when Extensions.hasText accepts the chosen text.
                subtitleView.setVisible(Extensions.hasText(subtitle))
                // The marker compares the kind value itself with 12, not its ordinal.
                row.marker.setVisible(tariffKind == 12)

                val valueTexts = binder.tariffTexts as TariffTextSource
                val valueIndex = EnumOrdinals.ordinal(tariffKind)
                val valueOwner = valueTexts.binder as TariffItemBinder
                val value: String? = when (valueIndex) {
                    // Ordinals 1 to 5 each show one stored amount in the tariff's currency.
                    // Ordinal 2 formats the deposit's own Money instead.
                    1 -> valueOwner.formatters.moneyFormatter().format(Money(prices.hourlyAmount, currency))
                    2 -> valueOwner.formatters.moneyFormatter().format(deposit.amount)
                    3 -> valueOwner.formatters.moneyFormatter().format(Money(prices.maximumAmount, currency))
                    4 -> valueOwner.formatters.moneyFormatter().format(Money(prices.dailyAmount, currency))
                    5 -> valueOwner.formatters.moneyFormatter().format(Money(prices.minimumAmount, currency))
                    7 -> {
                        val components = fee.components
                        var total = 0L
                        var percent = 0.0
                        // The first percentage is taken as is; each further one compounds on the result.
                        for (index in 0 until components.size) {
                            val component = components[index] as FeeComponent
                            val componentPercent = component.percent
                            if (index == 0) {
                                percent += componentPercent
                            } else {
                                // For example, components of 10% and then 5% give 1.05 * 10 =
                                // 10.5. Their fixed amounts are simply added to the total.
                                percent = (componentPercent / 100.0 + 1.0) * percent
                            }
                            total += component.amount
                        }
                        val label = fee.label
                        val totalMoney = Money(total, currency)
                        val moneyFormatter = valueOwner.formatters.moneyFormatter()
                        val percentFormatter = valueOwner.formatters.percentFormatter()
                        FeeText.describe(
                            if (totalMoney.amount != 0L) totalMoney else null,
                            label,
                            percent,
                            moneyFormatter,
                            percentFormatter
                        )
                    }
                    else -> null
                }
                row.amount.setValue(value)
                // The amount and highlight values are set on every tariff row, including rows
                // whose value is null.
                row.highlighted.setValue(tariff.highlighted)
            }
        }
    }

    /**
     * The task passed in is never read, so each branch runs whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            18 -> com.google.firebase.messaging.z_2.b(target as Intent)
            19 -> (target as com.google.firebase.messaging.B_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Ignores kind and only type-checks the incoming result. It returns an already completed task
     * that carries the target.
     */
    override fun then(result: Any?): Task<Any?> {
        result as d6.e_2
        return Tasks.forResult<Any?>(target as d6.f_2)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                val enqueued: Boolean
                // The result says whether the report was enqueued. The report file is deleted only
                // on success, and a failed delete is logged without changing the true result.
                if (task.isSuccessful) {
                    val result = task.result as X4.a_2
                    val logger = U4.c_2.a
                    logger.c("Crashlytics report successfully enqueued to DataTransport: " + result.b)
                    val reportFile = result.c
                    if (reportFile.delete()) {
                        logger.c("Deleted report file: " + reportFile.path)
                    } else {
                        logger.g("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    enqueued = false
                }
                return enqueued
            }
            2 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            // Ignores the incoming task and returns the Task produced by calling the Callable.
            11 -> return (target as Callable<*>).call() as Task<*>
            12 -> {
                (target as Runnable).run()
                // Runs the Runnable, then returns an already completed task with a null result.
                return Tasks.forResult<Any?>(null)
            }
            else -> {
                // getResult rethrows an IOException that failed the task. A missing bundle is
                // treated as the service being unavailable.
                val result = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // The token is taken from registration_id first, then from unregistered. Only when
                // both are absent is error read. RST maps to INSTANCE_ID_RESET, any other error
                // text becomes the message, and no error at all is logged with the whole bundle
                // and reported as SERVICE_NOT_AVAILABLE.
                var token = result.getString("registration_id")
                if (token == null) {
                    token = result.getString("unregistered")
                    if (token == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
    }
}
