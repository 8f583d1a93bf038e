package app.booking

import actions.IndexedAction
import analysis.AnalyzedFrame
import analysis.FrameAnalyzer
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import apiresponses.ApiResponse
import binders.ResourceBinder
import bridge.MethodRefConsumer
import callbacks.IndexedConsumer
import callbacks.IndexedMapper
import camera.CameraExecutors
import camera.CameraRuntime
import camera.InitTask
import camerainit.InitCallback
import cameralog.CameraLog
import cameraprovider.CameraProviderState
import campaignproto.CampaignServingGrpc
import campaignproto.CampaignsRequest
import campaignproto.CampaignsResponse
import campaignproto.CampaignsResponseBuilder
import campaignproto.ClientAppInfo
import campaignproto.Impression
import campaignproto.ImpressionList
import checkout.CheckoutState
import clicks.IndexedClickHandler
import com.google.android.gms.common.api.Result
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.v_2
import com.lanviren.taxi.design.customviews.TextField
import disposal.IndexedRunnable
import domain.OrderState
import app.messages.OrderStatus
import domain.PaymentMethodType
import domain.PaymentRequest
import domain.PaymentSession
import domain.SubmitResult
import eventscheduling.EventUploader
import fallbacks.IndexedFallback
import fiamactions.ClickAction
import fiamactions.DismissType
import fiammodel.RateLimitConfig
import flowerrors.MissingFlowError
import frames.CapturedFrame
import functions.IndexedAsyncFunction
import functions.IndexedFunction
import futureadapter.Completer
import futureadapter.FutureResolver
import futures.ChainedFuture
import futures.DoneFuture
import futures.FutureOps
import grpc.RpcCallOptions
import grpc.RpcChannel
import grpc.RpcDeadline
import grpc.RpcMethod
import base.ValueHolder
import inappmessaging.CacheUpdater
import inappmessaging.CampaignCache
import inappmessaging.CampaignGrpcClient
import inappmessaging.CampaignStreamManager
import inappmessaging.DisplayCallbacks
import inappmessaging.ImpressionReporter
import inappmessaging.ImpressionStore
import inappmessaging.InstallationResult
import inappmessaging.RateLimitCounter
import inappmessaging.RateLimitState
import inappmessaging.RateLimiterClient
import inappmessaging.StorageTask
import inappmessaging.StreamManagerConsumer
import installations.InstallationsClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.observable.BlockingObservableIterable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableScan
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import java.util.Optional
import java.util.Spliterators
import java.util.stream.BaseStream
import java.util.stream.Stream
import java.util.stream.StreamSupport
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.function.BiConsumer
import labelviews.LabelValueHolder
import listbinding.ItemBinder
import listbinding.ItemView
import loaders.IndexedLoader
import logging.InAppLog
import model.Money
import model.PaymentData
import model.PaymentType
import model.PhoneVerificationType
import model.ServiceArea
import model.VerificationChannel
import model.VerificationOptions
import offercombiners.OfferCombiner
import offermappers.OfferMapper
import app.booking.filter.OrderStream
import orderhistory.OrderHistoryAdapter
import orderhistory.OrderItem
import orderhistory.OrderItemView
import orderres.OrderResources
import ordersubmit.OrderSubmitter
import orderviews.ItemReadyCallback
import orderviews.OrderItemViewHolder
import ordinals.Ordinals
import paymentactions.SavePaymentAction
import pendingresults.ResponseConverter
import pendingresults.TaskCompletingListener
import persistence.EventStore
import phoneverification.PhoneVerificationModel
import phoneverification.VerificationListener
import playservices.RepairableException
import playservices.ServicesUnavailableException
import checks.Checks
import preview.SurfaceReleaseListener
import preview.TextureSurfaceView
import protolite.ProtoMarshaller
import protolite.ProtoMarshallers
import recaptcha.TokenResponse
import recaptchaflow.EmitterFailureListener
import recaptchaflow.RecaptchaVerifier
import recaptchaimpl.TokenResult
import recaptchaimpl.VerifyCall
import app.dispatch5.PaymentRepository
import rpcstub.BlockingCalls
import rpcstub.CallStubType
import rpcstub.InlineExecutor
import rxcompletable.CallableCompletable
import rxfunctions.RxAction
import rxfunctions.RxFunction
import rxinternal.DefaultFunctions
import rxmaybe.MaybeEmptyOp
import rxmaybe.MaybeFilterOp
import rxmaybe.MaybeMapOp
import rxmaybe.MaybePeekOp
import rxmaybecore.MaybeStream
import security.SecurityProviders
import signals.ClientSignals
import singlequeue.EmitterForwarder
import singlequeue.QueueCancellation
import singlequeue.QueuedTask
import singlequeue.SingleQueue
import sorting.IndexedComparator
import status.StatusGroups
import statustext.StatusTexts
import submitrecords.SubmitRecord
import summary.SummaryRow
import summary.SummaryRowView
import summarybinders.SummaryBinder
import summarystrings.SummaryStrings
import sync.CriticalSection
import util.Amounts
import util.Sorting
import util.TextChecks
import util.ValuePair
import app.verification.VerificationFlow
import verification.VerificationLog
import verificationapi.VerificationService
import verificationcallbacks.VerificationCallback
import views.ViewReadyCallback

/**
 * One callback type serving many call sites; [selector] picks the body that runs.
 */
class SwitchingCallback(
    val selector: Int, val first: Any?, val second: Any?,
):
    Function<Any, Any>,
    RxAction,
    RxFunction,
    FutureResolver,
    FrameAnalyzer
    ,
    ItemBinder,
    ViewReadyCallback
,
SingleOnSubscribe<Any>,
OnSuccessListener<Any?>,
CriticalSection
{

    constructor(verifier: RecaptchaVerifier) : this(24, verifier, CLIENT_KEY)

    constructor(service: VerificationService, accept: IndexedConsumer, listener: VerificationListener) : this(21, accept, listener)

    override fun onViewReady(view: View) {
        val textField = first as TextField
        val callback = second as Function1<View, *>
        textField.addView(view)
        callback.invoke(view)
    }

    override fun apply(o: Any): Any {
        when (selector) {
            0 -> {
                // The order's loader (its scheduler) and the order's streams, as OrderSupplier kind 0 hands them.
                val selectedFilter = first as DeliveryOrderLoader
                val streams = second as OrderStream
                val pendingOrders = streams.pendingWaypoints.value as Observable<Any>
                val pendingOrdersFilter = OfferStateCombiner(selectedFilter)
                val mappedPending = ObservableFilter(pendingOrders, pendingOrdersFilter).map(IndexedMapper(2))
                val identity = Functions.identity<Any>()
                val distinctPending = ObservableDistinctUntilChanged(mappedPending, identity, IndexedMapper(3))
                val filteredOldPending = ObservableFilter(streams.events, IndexedMapper(4)).map(IndexedMapper(5))

                val allAccepted = Observable.combineLatest(
                    distinctPending, filteredOldPending, IndexedMapper(6)
                ).switchMap(OfferStateCombiner(selectedFilter))

                val timePickupOrPickup = streams.events
                val timePickupOrPickup2 = streams.delayMillis.value.map(OfferMapper(16))

                return Observable.combineLatest(
                    allAccepted,
                    Observable.combineLatest(timePickupOrPickup, timePickupOrPickup2.distinctUntilChanged(identity), OfferCombiner(17)),
                    OfferStateCombiner(selectedFilter)
                ).observeOn(selectedFilter.context as Scheduler)
            }

            1 -> {
                val orderOfferAction = o as PaymentRequest
                val orderOfferAdapter = first as PaymentFlow
                val isApplePay = orderOfferAction.method == PaymentMethodType.BY_NATIVE_APPLE_PAY

                return if (isApplePay) {
                    orderOfferAdapter.paymentService
                        .prepare(
                            orderOfferAction.payment, true
                        )
                        .flatMap(ApplePayStep(orderOfferAdapter, second as PaymentSession, orderOfferAction))
                } else {
                    Maybe.just(orderOfferAction)
                }

            }

            2 -> {
                val paymentState = o as PaymentType
                return if (paymentState == PaymentType.APPLE_PAY) {
                    ((second as CheckoutState).order as OrderState).paymentSession
                    ObservableEmpty.INSTANCE
                } else {
                    Observable.just(paymentState)
                }
            }

            7 -> {
                val impressionList = o as ImpressionList
                val breadcrumb_1 = first as ImpressionStore
                val builder = ImpressionList.newBuilderFrom(impressionList)
                builder.k()
                ImpressionList.addImpression(builder.b as ImpressionList, second as Impression)
                val updatedList = builder.i() as ImpressionList
                val storage = breadcrumb_1.storage

                return CallableCompletable(
                    StorageTask(
                        1, storage, updatedList
                    ), 2
                ).andThen(CacheUpdater(breadcrumb_1, updatedList, 0))
            }

            8 -> {
                val newImpressionList = o as ImpressionList
                val breadcrumb = first as ImpressionStore
                InAppLog.debug(
                    "Existing impressions: " + newImpressionList.toString()
                )
                val builder = ImpressionList.newBuilder()
                for (bc in newImpressionList.listImpressions() as Iterable<Impression>) {
                    if (!(second as HashSet<*>).contains(bc.campaignId())) {
                        builder.k()
                        ImpressionList.addImpression(builder.b as ImpressionList, bc)
                    }
                }
                val newImpressionList2 = builder.i() as ImpressionList
                InAppLog.debug("New cleared impression list: " + newImpressionList2.toString())
                val storage = breadcrumb.storage

                return CallableCompletable(
                    StorageTask(
                        1, storage, newImpressionList2
                    ), 2
                ).andThen(CacheUpdater(breadcrumb, newImpressionList2, 1))
            }

            9 -> {
                val numProfileKeys = o as ImpressionList
                val firebaseInstallations = first as CampaignStreamManager
                return if (!firebaseInstallations.dataCollection
                                .isAutomaticCollectionEnabled()){
                    InAppLog.info("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    val builder = CampaignsResponse.newBuilder()
                    builder.k()
                    CampaignsResponse.setExpirationMillis(builder.b as CampaignsResponse, 1L)
                    MaybeStream.of(builder.i() as CampaignsResponse)
                } else {
                    val filtered = MaybeFilterOp(second as MaybeStream, IndexedMapper(22), 0)
                    val fetchCampaigns = SwitchingCallback(11, firebaseInstallations, numProfileKeys)
                    val fetched: MaybeStream = MaybeMapOp(filtered, fetchCampaigns, 1)
                    val builder = CampaignsResponse.newBuilder()
                    builder.k()
                    CampaignsResponse.setExpirationMillis(builder.b as CampaignsResponse, 1L)
                    val withDefault = fetched.orElse(MaybeStream.of(builder.i() as CampaignsResponse))
                    val emptyConsumer = DefaultFunctions.emptyConsumer
                    val peeked = MaybePeekOp(withDefault, IndexedMapper(23), emptyConsumer)
                    val managerNotified = MaybePeekOp(
                        peeked, StreamManagerConsumer(firebaseInstallations, 0), emptyConsumer
                    )
                    val handled = MaybePeekOp(
                        managerNotified, MethodRefConsumer(firebaseInstallations.responseHandler, 6), emptyConsumer
                    )
                    val recorded = MaybePeekOp(
                        handled, MethodRefConsumer(firebaseInstallations.responseRecorder, 7), emptyConsumer
                    )
                    val errorsHandled = MaybePeekOp(recorded, emptyConsumer, IndexedMapper(24))
                    MaybeMapOp(errorsHandled, IndexedFallback(MaybeEmptyOp.INSTANCE, 5), 2)
                }
            }

            11 -> {
                val numRateLimits = first as CampaignStreamManager
                val numImpressions = second as ImpressionList
                val inAppMessages = o as InstallationResult
                val apiClient = numRateLimits.apiClient
                InAppLog.info("Fetching campaigns from service.")
                val providerInstaller = apiClient.providerInstaller
                try {
                    SecurityProviders.installIfNeeded(providerInstaller.context)
                } catch (e: RepairableException) {
                    e.printStackTrace()
                } catch (e: ServicesUnavailableException) {
                    e.printStackTrace()
                }
                val grpcClient = apiClient.grpcClientProvider.get() as CampaignGrpcClient
                val requestBuilder = CampaignsRequest.newBuilder()
                val app = apiClient.app
                app.ensureActive()
                val senderId = app.options.senderId
                requestBuilder.k()
                CampaignsRequest.setProjectNumber(requestBuilder.b as CampaignsRequest, senderId)
                val seenImpressions = numImpressions.listImpressions()
                requestBuilder.k()
                CampaignsRequest.addAllSeenCampaigns(requestBuilder.b as CampaignsRequest, seenImpressions)
                val signalsBuilder = ClientSignals.newBuilder()
                val platformVersion = Build.VERSION.SDK_INT.toString()
                signalsBuilder.k()
                ClientSignals.setPlatformVersion(signalsBuilder.b as ClientSignals, platformVersion)
                val languageCode = Locale.getDefault().toString()
                signalsBuilder.k()
                ClientSignals.setLanguageCode(signalsBuilder.b as ClientSignals, languageCode)
                val timeZone = TimeZone.getDefault().id
                signalsBuilder.k()
                ClientSignals.setTimeZone(signalsBuilder.b as ClientSignals, timeZone)
                val context = apiClient.context
                val versionName: String? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + e.message)
                    null
                }
                if (!TextUtils.isEmpty(versionName)) {
                    signalsBuilder.k()
                    ClientSignals.setAppVersion(signalsBuilder.b as ClientSignals, versionName)
                }
                val signals = signalsBuilder.i() as ClientSignals
                requestBuilder.k()
                CampaignsRequest.setClientSignals(requestBuilder.b as CampaignsRequest, signals)
                val appInfoBuilder = ClientAppInfo.newBuilder()
                val app2 = apiClient.app
                app2.ensureActive()
                val applicationId = app2.options.applicationId
                appInfoBuilder.k()
                ClientAppInfo.setAppId(appInfoBuilder.b as ClientAppInfo, applicationId)
                val installationId = inAppMessages.installationId
                appInfoBuilder.k()
                ClientAppInfo.setInstallationId(appInfoBuilder.b as ClientAppInfo, installationId)
                val authToken = inAppMessages.authToken.token
                appInfoBuilder.k()
                ClientAppInfo.setAuthToken(appInfoBuilder.b as ClientAppInfo, authToken)
                val appInfo = appInfoBuilder.i() as ClientAppInfo
                requestBuilder.k()
                CampaignsRequest.setClientAppInfo(requestBuilder.b as CampaignsRequest, appInfo)
                val request = requestBuilder.i() as CampaignsRequest

                val stub = grpcClient.stub
                val unit = TimeUnit.MILLISECONDS
                val baseOptions = stub.callOptions as RpcCallOptions
                if (unit == null) {
                    RpcDeadline.systemTicker
                    throw NullPointerException("units")
                }
                val deadline = RpcDeadline(unit.toNanos(30000L))
                val deadlineBuilder = RpcCallOptions.builderFrom(baseOptions)
                deadlineBuilder.deadline = deadline
                val options = RpcCallOptions(deadlineBuilder)
                val channel = stub.channel as RpcChannel
                Checks.checkNotNull(channel, "channel")
                var method = CampaignServingGrpc.fetchMethod
                if (method == null) {
                    synchronized(CampaignServingGrpc::class.java) {
                        method = CampaignServingGrpc.fetchMethod
                        if (method == null) {
                            val fullName = RpcMethod.fullMethodName(
                                "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                "FetchEligibleCampaigns"
                            )
                            val requestPrototype = CampaignsRequest.defaultInstance()
                            ProtoMarshallers.registry
                            val requestMarshaller = ProtoMarshaller(requestPrototype)
                            val responsePrototype = CampaignsResponse.defaultInstance()
                            val responseMarshaller = ProtoMarshaller(responsePrototype)
                            method = RpcMethod(fullName, requestMarshaller, responseMarshaller)
                            CampaignServingGrpc.fetchMethod = method
                        }
                    }
                }
                BlockingCalls.logger
                val executor = InlineExecutor()
                val stubType = CallStubType.BLOCKING
                val callBuilder = RpcCallOptions.builderFrom(options.withOption(BlockingCalls.stubTypeOption, stubType))
                callBuilder.executor = executor
                val call = channel.newCall(method, RpcCallOptions(callBuilder))

                // Blocking unary call: callbacks run on this thread until the response is ready.
                var interrupted = false
                val response = try {
                    val future = try {
                        BlockingCalls.futureUnaryCall(call, request)
                    } catch (e: RuntimeException) {
                        BlockingCalls.cancelThrow(call, e)
                        throw NullPointerException()
                    } catch (e: Error) {
                        BlockingCalls.cancelThrow(call, e)
                        throw NullPointerException()
                    }
                    try {
                        while (!future.isDone) {
                            try {
                                executor.waitAndDrain()
                            } catch (e: InterruptedException) {
                                interrupted = true
                                call.cancel("Thread interrupted", e)
                            }
                        }
                        executor.shutdown()
                        BlockingCalls.getUnchecked(future)
                    } catch (e: RuntimeException) {
                        BlockingCalls.cancelThrow(call, e)
                        throw NullPointerException()
                    } catch (e: Error) {
                        BlockingCalls.cancelThrow(call, e)
                        throw NullPointerException()
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }

                var result = response as CampaignsResponse
                val expiration = result.expirationMillis()
                val currentTimeMillis = System.currentTimeMillis()
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
                    val expiration2 = result.expirationMillis()
                    val currentTimeMillis2 = System.currentTimeMillis()
                    if (expiration2 <= TimeUnit.DAYS.toMillis(3L) + currentTimeMillis2) {
                        return result
                    }
                }
                // Expiration out of range: replace it with one day from now.
                val copyBuilder = result.o(5) as v_2
                if (!copyBuilder.a.equals(result)) {
                    copyBuilder.k()
                    v_2.l(copyBuilder.b, result)
                }
                val responseBuilder = copyBuilder as CampaignsResponseBuilder
                val now = System.currentTimeMillis()
                val newExpiration = TimeUnit.DAYS.toMillis(1L) + now
                responseBuilder.k()
                CampaignsResponse.setExpirationMillis(responseBuilder.b as CampaignsResponse, newExpiration)
                result = responseBuilder.i() as CampaignsResponse
                return result
            }

            12 -> {
                val counter = o as RateLimitCounter
                val builder = RateLimitCounter.newBuilderFrom(counter)
                builder.k()
                RateLimitCounter.clearCount(builder.b as RateLimitCounter)
                val incremented = counter.count() + 1L
                builder.k()
                RateLimitCounter.setCount(
                    builder.b as RateLimitCounter, incremented
                )
                val updatedCounter = builder.i() as RateLimitCounter

                return RateLimitState.newBuilderFrom(first as RateLimitState).apply {
                    val key = (second as RateLimitConfig).key
                    k()
                    RateLimitState.mutableLimits(
                        b as RateLimitState
                    ).put(key, updatedCounter)
                }.i() as RateLimitState
            }

            14 -> {
                val submitResult = o as SubmitResult

                val submitter = first as OrderSubmitter
                val record = SubmitRecord(second as ServiceArea, submitResult)

                val repository = submitter.repository
                val completable = CompletableFromAction(IndexedAction(20, repository, record))

                return completable.doOnError(LoggingConsumer(1)).onErrorComplete(Functions.alwaysTrue()).toSingleDefault(submitResult)
            }

            15 -> {
                val method = o as String
                val repository = (first as ValueHolder).value as PaymentRepository
                return Completable.fromAction(
                    SavePaymentAction(repository, second as PaymentData, method)
                ).toSingleDefault(method)
            }

            19 -> {
                val list = o as List<*>

                val comparatorKey = Sorting.comparatorFor(second as ServiceArea)
                val arrayList = ArrayList(list)
                arrayList.sortWith(IndexedComparator(comparatorKey, 0))
                return arrayList
            }

            21 -> {
                val verificationType = o as PhoneVerificationType
                val ordinal = verificationType.ordinal
                val accept = first as BiConsumer<*, *>
                val reject = second as VerificationCallback

                return when (ordinal) {
                    1 -> {
                        VerificationFlow(
                            VerificationChannel.SERVER_SMS, accept as IndexedConsumer, reject as VerificationListener
                        )
                    }

                    2 -> {
                        VerificationFlow(
                            VerificationChannel.SERVER_MISSED_CALL, accept as IndexedConsumer, reject as VerificationListener
                        )
                    }

                    else -> {
                        VerificationLog.logger.warn(
                            "Unsupported PhoneVerificationType = ".plus(
                                verificationType.toString()
                            )
                        )
                        null
                    }
                }.let { Optional.ofNullable(it) }
            }

            else -> {
                val event = o as VerificationOptions
                val method = second as String

                val verificationInProgress = first as PhoneVerificationModel
                verificationInProgress.selectedMethod = method

                val eventsObservable = verificationInProgress.service
                val verificationSuccessFilter = IndexedConsumer(verificationInProgress, 3)
                val verificationResultOrNull = VerificationListener(verificationInProgress, 2)
                val types = event.types
                VerificationLog.logger
                val flows = Observable.fromIterable(types).map(
                    SwitchingCallback(eventsObservable, verificationSuccessFilter, verificationResultOrNull)
                )
                val supportedFlows = ObservableFilter(flows, IndexedFunction(9)).map(IndexedFunction(10))
                val scan = ObservableScan(supportedFlows, IndexedFunction(11))
                val bufferSize = Flowable.bufferSize()
                ObjectHelper.verifyPositive(bufferSize, "capacityHint")
                val iterator = BlockingObservableIterable(scan, bufferSize).iterator()
                val stream: BaseStream<*, *> = StreamSupport.stream(
                    Spliterators.spliteratorUnknownSize(iterator, 0), false
                )
                val disposable = iterator as Disposable
                val flow = (stream.onClose(IndexedRunnable(disposable, 25)) as Stream<*>)
                    .findFirst()
                    .orElseThrow(MissingFlowError(types, 1)) as VerificationFlow
                verificationInProgress.activeFlow = flow
                flow.listener = verificationInProgress.flowListener
                return flow
            }

        }

    }

    override fun deleteEvents(): Any? {
        val database = (first as EventUploader)
            .eventStore as EventStore
        val ids = second as Iterable<*>
        if (ids.iterator().hasNext()) {
            val str =
                "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
            val statement = (database.openDatabase())
                .compileStatement(str)
            try {
                statement.execute()
            } finally {
                statement.close()
            }
        }
        return null
    }

    override fun bind(item: Any?, itemView: ItemView) {
        when (selector){
            18 -> {
                val bookingState = item as OrderItem
                val holder = itemView as OrderItemView

                val adapter = first as OrderHistoryAdapter
                val orderState = bookingState.status
                val resources = adapter.formatters
                val isUpcoming = bookingState.isUpcoming
                val stateDescription = if (isUpcoming &&
                    (orderState in StatusGroups.inProgress || orderState == OrderStatus.ASSIGNED) ||
                    orderState in StatusGroups.finished
                ) {
                    StatusTexts.describe(orderState, adapter.statusResources())
                } else if (orderState == OrderStatus.FINISHED_UNPAID
                    && (bookingState.estimatedPrice == null
                    || bookingState.finalPrice == null
                    || Amounts.sameAmount(bookingState.estimatedPrice, bookingState.finalPrice))) {
                    StatusTexts.describe(orderState, adapter.statusResources())
                } else if ((orderState == OrderStatus.PAYMENT || orderState == OrderStatus.FINISHED_UNPAID)
                    && bookingState.estimatedPrice != null
                    && bookingState.finalPrice != null
                    && !Amounts.sameAmount(bookingState.estimatedPrice, bookingState.finalPrice)) {
                    resources.texts().estimatedPrice(resources.money().format(bookingState.estimatedPrice))
                } else if (orderState == OrderStatus.FINISHED_PAID && bookingState.finalPrice != null) {
                    resources.money().format(bookingState.finalPrice)
                } else {
                    null
                }

                val viewHolder = holder as OrderItemViewHolder
                val statusText = viewHolder.statusText
                statusText.showText(stateDescription)
                statusText.setVisible(TextChecks.hasText(stateDescription))

                val dates = resources.dates()
                val time = if (!isUpcoming) {
                    adapter.timeConverter.toLocal(bookingState.timestamp)
                } else {
                    bookingState.timestamp
                }

                val formattedTime = dates
                    .dateTimeFormat
                    .format(time)

                val timeText = viewHolder.timeText
                timeText.showText(formattedTime)
                timeText.setVisible(TextChecks.hasText(formattedTime))

                val pickupText = viewHolder.pickupText
                val formattedPickup = (adapter.addressFormatter as AddressFormatter)
                    .format(bookingState.pickup)
                    .asText()
                pickupText.showText(formattedPickup)

                val destination = bookingState.destination
                val formattedDestination = if (destination == null) {
                    null
                } else {
                    (adapter.addressFormatter as AddressFormatter).format(destination).asText()
                }

                val destinationText = viewHolder.destinationText
                destinationText.showText(formattedDestination)
                destinationText.setVisible(TextChecks.hasText(formattedDestination))

                val orderResources = second as OrderResources
                val actionLabel = orderResources.actionLabel()

                val actionButton = viewHolder.actionButton
                actionButton.showText(actionLabel)
                actionButton.setIcon(orderResources.actionIcon())
                actionButton.setVisible(TextChecks.hasText(bookingState.link))
                actionButton.setOnClick(IndexedClickHandler(12, adapter, bookingState))

                viewHolder
                    .animator
                    .cancel()

                viewHolder
                    .contentView
                    .setAlpha(1f)

                val readyCallback = ItemReadyCallback(
                    viewHolder, 1
                )
                val preview = viewHolder.preview
                preview.onReady = readyCallback
                preview.load(IndexedLoader(bookingState, 6))

            }
            else -> {
                val reviewableOrder = item as SummaryRow
                val commentsHolder = itemView as SummaryRowView
                val userProfileRepository: ResourceBinder = first as SummaryBinder
                val rowKind = Ordinals.of(reviewableOrder.type)
                val reviewResources = (second as SummaryStrings)
                val resources = userProfileRepository.formatters
                val value = reviewableOrder.value
                when (rowKind){
                    0 -> {
                        val starGroup = commentsHolder as LabelValueHolder
                        val stars = reviewResources.fareLabel()
                        starGroup.label.showText(stars)

                        val pair = value as ValuePair
                        val text = resources
                            .money()
                            .formatWithSign(
                                pair.first as Money, pair.second as Boolean?
                            )

                        starGroup.value.showText(text)

                    }
                    1 -> {
                        val starGroup = commentsHolder as LabelValueHolder
                        val stars = reviewResources.dateLabel()
                        starGroup.label.showText(stars)

                        val text = resources.dates()
                            .dateFormat.format(value as Long)
                        starGroup.value.showText(text)

                    }
                    2 -> {
                        val starGroup = commentsHolder as LabelValueHolder
                        val stars = reviewResources.timeLabel()
                        starGroup.label.showText(stars)

                        val text = resources.dates()
                            .timeFormat
                            .format(
                                value as Long
                            )
                        starGroup.value.showText(text)

                    }
                    3 -> {
                        val starGroup = commentsHolder as LabelValueHolder
                        val starComment = reviewResources.priceLabel()
                        starGroup.label.showText(starComment)
                        starGroup.value.showText(resources.money()
                            .format(
                                value as Money
                            ))
                    }
                    else -> {
                        return
                    }
                }

            }
        }

    }

    companion object {
        private const val CLIENT_KEY = "YOUR_RECAPTCHA_SITE_KEY"
    }

    override fun initialize(completer: Completer): Any? {
        when (selector){
            16 -> {
                val surfaceProvider = second as Context
                val screenFlashUtil = first as CameraRuntime
                val executor: Executor = screenFlashUtil.executor
                executor
                    .execute(
                        InitTask(
                            screenFlashUtil,
                            surfaceProvider,
                            executor,
                            completer,
                            SystemClock.elapsedRealtime(),
                            0
                        )
                    )

                return "CameraX initInternal"
            }

            26 -> {
                val processCameraProviderInstance = first as CameraProviderState
                val runtime = second as CameraRuntime
                synchronized(processCameraProviderInstance.lock) {
                    val chain = ChainedFuture.from(DoneFuture.nullResult)
                    val initFunction = IndexedAsyncFunction(runtime, 10)
                    val mainExecutor = CameraExecutors.mainExecutor()
                    FutureOps.addCallback(
                        FutureOps.transformAsync(chain, initFunction, mainExecutor),
                        InitCallback(5, completer, runtime),
                        CameraExecutors.mainExecutor()
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }

            else -> {
                val surfaceProviderWrapper = first as TextureSurfaceView
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
                val request = surfaceProviderWrapper.surfaceRequest
                val mainExecutor = CameraExecutors.mainExecutor()
                val releaseListener = SurfaceReleaseListener(completer, 1)
                val cameraInfo = second as Surface
                request.provideSurface(cameraInfo, mainExecutor, releaseListener)
                return "provideSurface[request=" + surfaceProviderWrapper.surfaceRequest + " surface=" + cameraInfo + "]"
            }
        }
    }

    override fun onImage(frame: AnalyzedFrame) {
        val imageAnalysis = first as CapturedFrame

        (second as FrameAnalyzer).onImage(imageAnalysis)
    }

    override fun run() {

        when (selector){
            4 -> {
                val mode = first as CampaignCache
                val configure: CampaignsResponse = second as CampaignsResponse
                mode.cachedResponse = (configure)
            }
            5 -> {
                val taskExecutor = first as DisplayCallbacks

                val uiManager = taskExecutor.metricsLogger
                val requestCancelled = taskExecutor.message
                if (!requestCancelled.campaignMetadata.isTestMessage) {
                    val task = (uiManager.installations as InstallationsClient).fetchId()
                    val impressions = second as ClickAction
                    task.addOnSuccessListener(
                        uiManager.executor,
                        ImpressionReporter(
                            uiManager,
                            requestCancelled,
                            impressions,
                            0
                        )
                    )
                }
                for ((listener, executor) in uiManager.listenerRegistry.clickListeners) {
                    executor.execute { listener.messageClicked(requestCancelled, second as ClickAction) }
                }

            }
            6 -> {
                val manager = first as DisplayCallbacks
                val shellViewManager = manager.metricsLogger
                val requestCancelled = manager.message
                if (!requestCancelled.campaignMetadata.isTestMessage) {
                    val task = (shellViewManager.installations as InstallationsClient).fetchId()
                    val impressions = second as DismissType
                    task.addOnSuccessListener(
                        shellViewManager.executor,
                        ImpressionReporter(
                            shellViewManager,
                            requestCancelled,
                            impressions,
                            1
                        )
                    )
                    shellViewManager.logEvent(requestCancelled, "fiam_dismiss", false)
                }
                for ((listener, executor) in shellViewManager.listenerRegistry.dismissListeners) {
                    executor.execute { listener.messageDismissed(requestCancelled) }
                }

            }
            else -> {
                val limiterClient = first as RateLimiterClient
                limiterClient.cachedLimits = MaybeStream.of(second as RateLimitState)
            }

        }

    }

    override fun subscribe(singleEmitter: SingleEmitter<Any>) {
        when (selector){
            22 -> {
                val queue = first as SingleQueue
                val source = second as Single<Any>
                val queuedTask = QueuedTask()
                val forwardSuccess = EmitterForwarder(singleEmitter, 0)
                val withSuccess = SingleDoOnSuccess(source, forwardSuccess)
                val forwardError = EmitterForwarder(singleEmitter, 1)
                queuedTask.source = SingleDoOnError(withSuccess, forwardError)
                singleEmitter.setCancellable(QueueCancellation(0, queue, queuedTask))
                synchronized(queue.lock) {
                    queue.pending.addLast(queuedTask)
                }
                queue.drain()
            }
            else -> {
                val verifier = first as RecaptchaVerifier
                val apiClient = verifier.apiClient

                val siteKey = second as String?

                if (TextUtils.isEmpty(siteKey)) {
                    throw IllegalArgumentException("Null or empty site key in verifyWithRecaptcha")
                }
                val clientHandle = apiClient.h
                val verifyCall = VerifyCall(clientHandle, siteKey)
                clientHandle.b.d(0, verifyCall)
                val tokenResponse = TokenResponse()
                val converter = ResponseConverter(tokenResponse)
                val source = TaskCompletionSource<Any?>()
                verifyCall.x(TaskCompletingListener(verifyCall, source, converter))
                val task = source.task
                val successListener = SwitchingCallback(23, verifier, singleEmitter)
                val activity = verifier.activity
                val taskWithSuccess = task.addOnSuccessListener(activity, successListener)
                taskWithSuccess.addOnFailureListener(activity, EmitterFailureListener(singleEmitter, 0))
            }

        }

    }

    override fun onSuccess(response: Any?) {
        val result: ApiResponse = response as TokenResponse
        val recaptchaEmitter = first as RecaptchaVerifier

        val tokenResult = ((result.result as Result) as TokenResult).tokenData

        val success: String? = if (tokenResult == null) {
            null
        } else {
            tokenResult.token
        }

        val hasToken = TextChecks.hasText(success)
        val emitter = second as SingleEmitter<Any>
        if (hasToken) {
            recaptchaEmitter.log.info("Recaptcha succeeded")
            emitter.onSuccess(success!!)
        } else {
            emitter.onError(RuntimeException("Recaptcha operation succeeded, but token is empty"))
        }
    }
}
