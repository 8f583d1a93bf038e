package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.MultiTypeHolder
import app.format.ValueFormatter
import app.model.Card
import app.payment.TripPaymentPresenter
import app.payment.events.TripCompleteEvent
import app.payment.events.TripCompleteEventType
import app.placeevents.PlaceEvents
import app.rx.MainSchedulers
import app.startup.App
import app.widget.TextWidget
import app.strings.LocalizedStrings
import base.ScreenActivity
import locator.Components
import locator.ServiceLocator
import model.Money
import screen.ScreenSetup
import screens.TripTotalProvider
import triptotal.TripTotalHost
import tripcomplete.TripCompleteView
import views.ViewBinder
import model.PaymentType
import viewstate.PaymentError
import viewstate.PaymentItem
import viewstate.PaymentTypeState
import viewstate.ViewAction

/**
 * Trip total screen. Only the layout is set; the values keyed 0 to 12 are built lazily on first
 * read, at most once each.
 */
class PassengerTripTotalActivity : ScreenActivity(), TripTotalHost {

    // Read from Java (app.inject.ComponentResolver kinds 13 to 29) under these names.
    @JvmField val tripTotal = lazy(TripTotalProvider(this, 0))
    @JvmField val titleText = lazy(TripTotalProvider(this, 1))
    @JvmField val subtitleText = lazy(TripTotalProvider(this, 2))
    @JvmField val closeAction = lazy(TripTotalProvider(this, 3))
    @JvmField val itemList = lazy(TripTotalProvider(this, 4))
    @JvmField val primaryButton = lazy(TripTotalProvider(this, 5))
    @JvmField val image = lazy(TripTotalProvider(this, 6))
    @JvmField val firstInfoText = lazy(TripTotalProvider(this, 7))
    @JvmField val secondInfoText = lazy(TripTotalProvider(this, 8))
    @JvmField val thirdInfoText = lazy(TripTotalProvider(this, 9))
    @JvmField val secondaryButton = lazy(TripTotalProvider(this, 10))
    @JvmField val tertiaryButton = lazy(TripTotalProvider(this, 11))
    @JvmField val confirmButton = lazy(TripTotalProvider(this, 12))

    private val lazyValue11 by tertiaryButton
    private val lazyValue12 by confirmButton
    private val lazyValue3 by closeAction
    private val lazyValue1 by titleText
    private val lazyValue9 by thirdInfoText
    private val lazyValue2 by subtitleText
    private val lazyValue10 by secondaryButton
    private val lazyValue6 by image
    private val lazyValue8 by secondInfoText
    private val lazyValue7 by firstInfoText
    private val lazyValue5 by primaryButton
    private val lazyValue4 by itemList
    private val lazyValue0 by tripTotal

    /** The payment screen of the order named by the intent's "orderId", the order's one trip (kept up to date by its pushes). */
    lateinit var presenter: TripPaymentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setScreenContent(this, R.layout.passenger_trip_total)
        presenter = TripPaymentPresenter(App.instance.appComponent.messagingComponent.context, PlaceEvents.get().trip(Card.of(intent.getStringExtra("orderId"))))
        presenter.disposables.add(presenter.commands()
            .observeOn(MainSchedulers.mainThread).subscribe { show((it as Array<*>)[0] as Enum<*>, it[1]) })
        // Pay: by the chosen card, with the CVV once the screen asks for it; the payment method button picks the card.
        val cvv = findViewById<EditText>(R.id.trip_total_cvv)!!
        (lazyValue5 as View).setOnClickListener {
            presenter.onEvent(if (cvv.visibility == View.VISIBLE) TripCompleteEvent(TripCompleteEventType.PAY_WITH_CVV, cvv.text.toString())
                else TripCompleteEvent(TripCompleteEventType.PAY_BY_CARD, null))
        }
        // Pay by card and Payment method in the app's language where it has their texts (the service locator's), else the English resources.
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) {
            (lazyValue5 as android.widget.TextView).text = texts.cardPaymentLabel()
            (lazyValue10 as android.widget.TextView).text = texts.paymentMethodLabel()
            (lazyValue11 as android.widget.TextView).text = texts.orderDetailsTitle()
        }
        (lazyValue10 as View).setOnClickListener { presenter.onEvent(TripCompleteEvent(TripCompleteEventType.CHANGE_PAYMENT_METHOD, null)) }
        (lazyValue11 as View).setOnClickListener { presenter.onEvent(TripCompleteEvent(TripCompleteEventType.SHOW_TRIP_DETAILS, null)) }
        // SOS, described as the trip-complete view's SOS button is: the emergency numbers, one dialled, two offered.
        findViewById<View>(R.id.trip_total_sos)!!.apply {
            contentDescription = ((presenter.presenter as ViewBinder).view as TripCompleteView).sosButton.contentDescription
            setOnClickListener { presenter.onEvent(TripCompleteEvent(TripCompleteEventType.SOS, null)) }
        }
        presenter.start()
    }

    /**
     * Shows a command of the presenter: the amount still due under the title, what is already paid, the payment method (paying by card only
     * with a card chosen, not while a payment is processing), a refused or failed payment, the CVV field when the card needs one, SOS
     * while there is a number to call.
     */
    fun show(command: Enum<*>, value: Any?) {
        when (command) {
            ViewAction.SHOW_PAYABLE -> (lazyValue2 as TextWidget).text = if (value != null) ValueFormatter.format(value as Money) else null
            ViewAction.SET_PAYMENT_TYPE -> {
                // a method without a title (cash, the wallet) reads as the booking's payment picker names it
                (lazyValue7 as TextWidget).text = (value as PaymentTypeState).title
                    ?: value.type?.let {
                        MultiTypeHolder(Components.INSTANCE.get(ServiceLocator::class.java).texts(), 0).format(it)
                    }
                (lazyValue5 as View).isEnabled = value.type == PaymentType.CREDIT_CARD && presenter.paymentSelection.method != null && !presenter.processing
            }
            ViewAction.SHOW_PAYMENT_PROCESSING -> (lazyValue5 as View).isEnabled = value != true && presenter.paymentSelection?.type == PaymentType.CREDIT_CARD && presenter.paymentSelection.method != null
            // a refused card (3: in the app's language where it has the words, else by its name); the payment failing otherwise, its
            // request too (1), in the app's words
            ViewAction.SHOW_PAYMENT_ERROR -> (lazyValue8 as TextWidget).text = when ((value as PaymentError).kind) {
                3 -> (Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings).let { if (it.localeIndex != -1)
                    it.paymentDeclinedMessage else getString(R.string.trip_total_refused, value.cardTitle ?: "") }
                1 -> (Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings).somethingWentWrongMessage()
                else -> null
            }
            ViewAction.SHOW_PAYMENTS -> (lazyValue4 as RecyclerView).apply {
                // what is paid after a partial payment: the total, then each paid payment (its card, else its method) with its amount
                val names = MultiTypeHolder(Components.INSTANCE.get(ServiceLocator::class.java).texts(), 0)
                val rows = (value as List<*>).map { (it as PaymentItem).let { item -> listOfNotNull(item.cardTitle ?: item.type?.let(names::format)
                    ?: getString(R.string.trip_total_total), item.amount?.let(ValueFormatter::format)).joinToString(" ") } }
                layoutManager = layoutManager ?: LinearLayoutManager(context)
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = rows.size
                    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = rows[position] }
                }
            }
            ViewAction.SHOW_CARD_CVV_INPUT -> findViewById<View>(R.id.trip_total_cvv)!!.visibility = View.VISIBLE
            ViewAction.SHOW_SOS_BUTTON -> findViewById<View>(R.id.trip_total_sos)!!.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> {}
        }
    }

    override fun onDestroy() {
        presenter.close()
        super.onDestroy()
    }
}
