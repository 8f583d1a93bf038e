package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.actions.ScreenAction
import app.di.AppComponent
import app.passenger.ui.AmountView
import app.receiver.ScreenBinder
import app.startup.App
import app.timeline.StatusLabelView
import app.actions.ScreenActionType
import app.actions.SelectionUpdate
import app.actions.WalletAction
import app.actions.WalletActionType
import app.commands.ScreenCommand
import app.event.StatusEvent
import app.event.StatusEventType
import app.format.ValueFormatter
import app.inject.PaymentSelectionPresenter
import app.payment.OnboardingPresenter
import app.payment.OrderListPresenter
import app.payment.WalletPresenter2
import app.payment.WalletsState
import app.payment.selection.PaymentSelectionItem
import app.payment.selection.PaymentSelectionView
import app.payment.selection.WalletEntry
import app.route.RouteEvent
import app.route.TripRoute
import app.rx.MainSchedulers
import app.strings.LocalizedStrings
import app.topup.TopUpStatusPresenter
import app.topup.WalletTopUpPresenter
import app.walletactions.TopUpAction
import app.walletactions.TopUpActionEvent
import app.walletevents.TopUpEvent

import base.BaseActivity

import db.FenvibexSheet
import db.Label

import factory.ResultHandler

import formatting.AmountFormatter
import formatting.DescriptionFormatter


import checkout.CardOption

import choice.SelectionValue

import com.lanviren.taxi.android.R

import java.util.Optional
import java.util.function.Consumer

import locator.Components
import locator.ServiceLocator

import model.Money

import orderlist.IconRowItem
import orderlist.ItemBinder
import orderlist.OrderItem
import orderlist.ViewHolderState


import selection.SelectionItem

import state.PassengerScreenStateHolder

import transactions.FilterState
import transactions.Transaction
import transactions.TransactionStatus
import transactions.TransactionsCommand
import transactions.TransactionsState

import uiutils.ActivityUtils

import view.ControllerView

import viewholders.ExpandableHeaderViewHolder
import viewholders.ExpandableRowViewHolder
import viewholders.IconKeyImageView

import walletevents.TransactionsEvent
import walletevents.TransactionsEventType

/** The passenger's wallet screen: the wallet's settings, its state and the payment sheet. */
class CustomerWalletActivity : BaseActivity(), ControllerView {
    val fenvibexSheet: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.wallet_payment_sheet)!! }
    val walletSettingsState: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.wallet_settings)!! }
    val settingsState: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.wallet_state)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setLayout(this, R.layout.activity_customer_wallet)
        (hostedScreen as? OrderListPresenter)?.let { showTransactions(it); return }
        (hostedScreen as? WalletTopUpPresenter)?.let { showTopUp(it); return }
        (hostedScreen as? TopUpStatusPresenter)?.let { showTopUpStatus(it); return }
        (hostedScreen as? app.places.PlaceSearchScreen)?.let { showAccountPage(it, R.string.by_fawry, it::connect); return }
        (hostedScreen as? app.places.PlaceDetailScreen)?.let {
            showAccountPage(it, if (it.details == app.registry.PaymentDetails.BY_MPESA) R.string.by_mpesa else R.string.by_mtn, it::connect)
            return
        }
        (hostedScreen as? app.payment.WalletPresenter)?.let { showWallet(it); return }
        // The wallet screen the router opened this for: its wallets and menu show on its wallet view (bound to this
        // screen's views), whose choices go back to it.
        val screen = hostedScreen as? WalletPresenter2 ?: return
        val view = screen.presenter as PaymentSelectionPresenter
        val model = view.model as PaymentSelectionView
        view.bindView(this)
        screen.disposables.add(view.stateStream.subscribe {
            val event = it as RouteEvent
            when (event.type) {
                TripRoute.EXIT -> screen.handleAction(WalletAction(WalletActionType.CLOSE, null))
                TripRoute.SELECT_WALLET -> screen.handleAction(WalletAction(WalletActionType.SELECT_WALLET, event.payload))
                TripRoute.CREATE_WALLET -> screen.handleAction(WalletAction(WalletActionType.CREATE_WALLET, null))
                TripRoute.SELECT_ACTION -> screen.handleAction(WalletAction(WalletActionType.MENU_ITEM_CLICKED, event.payload))
                // About wallet: the wallet's about page (the wallet onboarding, OnboardingPresenter mode 0, ResultHandler 9).
                TripRoute.ABOUT -> screen.walletUseCase.let { about ->
                    screen.disposables.add(about.create(screen, { OnboardingPresenter(about.resourceHolder, 0) }, ResultHandler(about, 9)).subscribe())
                }
            }
        })
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe {
                val (command, value) = it as Array<*>
                when (command) {
                    ScreenCommand.SET_BACK_AS_CROSS -> view.initialize(ScreenAction(ScreenActionType.SET_CLOSABLE, value))
                    ScreenCommand.SHOW_WALLETS -> view.initialize(ScreenAction(ScreenActionType.SHOW_WALLETS, SelectionUpdate(
                        (value as WalletsState).wallets.map { (it as CardOption).let { w -> WalletEntry(w.card, w.amounts, w.card, w.card.value) } },
                        emptySet<Any>(), true)))
                    ScreenCommand.SHOW_MENU -> view.initialize(ScreenAction(ScreenActionType.SHOW_ACTIONS,
                        (value as List<*>).map { SelectionValue((it as screens.WalletEntry).item, it.value) }))
                    // a payment the wallet link goes on with: being processed (its amount), until its OK (PAYMENT_PROCESSED)
                    ScreenCommand.SHOW_PAYMENT_PROCESSING_DIALOG -> processing = android.app.AlertDialog.Builder(this)
                        .setMessage(listOfNotNull(getString(R.string.wallet_payment_processing), (value as app.wallet.WalletNavigation).amount).joinToString(": "))
                        .setPositiveButton(android.R.string.ok) { _, _ -> screen.handleAction(WalletAction(WalletActionType.PAYMENT_PROCESSED, null)) }.show()
                    ScreenCommand.HIDE_PAYMENT_PROCESSING_DIALOG -> processing?.dismiss()
                }
                showRows(model)
            })
        // The wallet the screen selected shows as selected.
        screen.disposables.add(screen.selectedWalletSubject.observeOn(MainSchedulers.mainThread).subscribe {
            (it as Optional<*>).ifPresent { card -> view.initialize(ScreenAction(ScreenActionType.SELECT_CARD, card)) }
            showRows(model)
        })
        screen.start()
    }

    /** The payment processing notice shown, or null. */
    private var processing: android.app.Dialog? = null

    override fun onDestroy() {
        processing?.dismiss()
        processing = null
        super.onDestroy()
    }

    /**
     * A wallet's transactions screen (the wallet menu opens it here): its filters as rows, a tapped one goes back to it;
     * its transactions by state, each state a header (orderlist.IconRowItem) over its transactions (orderlist.OrderItem:
     * the amount in the wallet's currency, the label), bound by orderlist.ItemBinder for the rows' controller (ScreenBinder
     * 8, whose ViewHolderState keeps them); a tapped transaction goes back to it.
     */
    private fun showTransactions(screen: OrderListPresenter) {
        (fenvibexSheet as TextView).text = resources.getStringArray(R.array.wallet_menu_items)[3]
        val labels = resources.getStringArray(R.array.transaction_filters)
        val route = (App.instance.appComponent.parent as AppComponent).accountManager
        // The rows' controller, over the session's route: its router gives the rows' icons by name.
        val binder = ScreenBinder(route, 8)
        val rows = PassengerScreenStateHolder(binder.view, java.util.function.Function.identity<Any?>())
        (binder.view as ViewHolderState).secondaryTarget = rows
        val locale = resources.configuration.locales[0]
        // The wallet's currency, from the server's wallets (the device's when the wallet names none); the link down: once it is back.
        val currency = App.instance.mainComponent.loadWallets().retryWhen { App.instance.whenLinkBack(it as io.reactivex.rxjava3.core.Flowable<Throwable>) }.map { wallets ->
            (wallets as List<*>).map { it as CardOption }.firstOrNull { it.card == screen.subject }?.amounts
                ?.mapNotNull { (it as? Money)?.currency }?.firstOrNull() ?: java.util.Currency.getInstance(locale).currencyCode
        }.cache()
        screen.disposables.add(screen.commands()
            .observeOn(MainSchedulers.mainThread).subscribe {
                val (command, value) = it as Array<*>
                if (command == TransactionsCommand.SET_FILTER) {
                    val shown = walletSettingsState as LinearLayout
                    shown.removeAllViews()
                    (value as FilterState).filters.forEach { filter -> shown.addView(TextView(this).apply {
                        text = labels[filter.ordinal]
                        setOnClickListener { screen.handleEvent(TransactionsEvent(TransactionsEventType.FILTER_SELECTED, filter)) }
                    }) }
                }
                if (command == TransactionsCommand.SHOW_TRANSACTIONS) {
                    screen.disposables.add(currency.observeOn(MainSchedulers.mainThread).subscribe { code ->
                        val amounts = AmountFormatter(locale, java.util.Currency.getInstance(code as String))
                        val descriptions = DescriptionFormatter(getString(R.string.transaction_credit),
                            getString(R.string.transaction_debit))
                        val strings = Components.INSTANCE.get(ServiceLocator::class.java).texts() as i18n.LocalizedStrings
                        rows.setItems(((value as TransactionsState).transactions as Map<*, *>).entries.flatMap { (status, group) ->
                            listOf(IconRowItem(status as TransactionStatus, strings, false)) +
                                (group as List<*>).map { OrderItem(it as Transaction, amounts, descriptions) }
                        })
                        showTransactionRows(screen, binder, rows)
                    })
                }
            })
        screen.start()
    }

    /** The transactions' rows as views: a state's header (icon, title) and each transaction (name, amount, description). */
    private fun showTransactionRows(screen: OrderListPresenter, binder: ScreenBinder, rows: PassengerScreenStateHolder) {
        val shown = settingsState as LinearLayout
        shown.removeAllViews()
        rows.items.forEach { item ->
            val row = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
            shown.addView(row)
            if (item is IconRowItem) {
                val icon = ImageView(this).also { row.addView(it) }
                val title = TextView(this).also { row.addView(it) }
                ItemBinder(binder, 0).bind(item, ExpandableHeaderViewHolder(row, IconKeyImageView(icon), FenvibexSheet(title)))
                return@forEach
            }
            val views = List(3) { TextView(this).also { row.addView(it) } }
            ItemBinder(binder, 1).bind(item, ExpandableRowViewHolder(Label(views[0]), AmountView(views[1]), StatusLabelView(views[2])))
            row.setOnClickListener {
                screen.handleEvent(TransactionsEvent(TransactionsEventType.TRANSACTION_SELECTED, (item as OrderItem).order))
            }
        }
    }

    /**
     * A wallet top-up's confirmation (the top-up screen's Continue opens it here): its amount, the CVV field once the card
     * needs one, Top up (with the CVV typed; an empty field sends none, so the CVV is asked again), and its failure.
     */
    private fun showTopUp(screen: WalletTopUpPresenter) {
        (fenvibexSheet as TextView).text = ValueFormatter.format(screen.requestData)
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        val confirm = TextView(this).apply { if (texts.localeIndex != -1) text = texts.getTopUpLabel() else setText(R.string.top_up_confirm) }
        val cvv = android.widget.EditText(this).apply {
            id = R.id.top_up_cvv
            setHint(R.string.trip_total_cvv)
            inputType = android.text.InputType.TYPE_CLASS_NUMBER
            visibility = View.GONE
        }
        confirm.setOnClickListener {
            screen.onEvent(if (cvv.visibility == View.VISIBLE) TopUpActionEvent(TopUpAction.SUBMIT_CVV, cvv.text.toString().ifEmpty { null })
                else TopUpActionEvent(TopUpAction.SUBMIT_WITHOUT_CVV, null))
        }
        (settingsState as LinearLayout).addView(cvv)
        (settingsState as LinearLayout).addView(confirm)
        screen.disposables.add(screen.commandStream.observeOn(MainSchedulers.mainThread).subscribe {
            val (command, value) = it as Array<*>
            if (command == TopUpEvent.ENABLE_CONFIRM) confirm.isEnabled = value as Boolean
            if (command == TopUpEvent.REQUEST_CARD_CVV) cvv.visibility = View.VISIBLE
            if (command == TopUpEvent.SHOW_ERROR) (walletSettingsState as LinearLayout).addView(TextView(this).apply { setText(R.string.top_up_refused) })
            if (command == TopUpEvent.SHOW_GOPAY_DIALOG || command == TopUpEvent.SHOW_DANA_DIALOG)
                showPaymentLink(screen, texts, value as String)
        })
        screen.start()
        screen.onAttach()
    }

    /**
     * A GoPay or DANA top-up's dialog, as plain views: the provider's name and its payment link; Open hands the link to the
     * presenter (action 3, which opens it), Cancel dismisses it (action 4). Either one ends the top-up.
     */
    private fun showPaymentLink(screen: WalletTopUpPresenter, texts: LocalizedStrings, link: String) {
        val shown = walletSettingsState as LinearLayout
        val dialog = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        listOf(texts.getPaymentName(screen.walletState.paymentType.name), link).forEach {
            dialog.addView(TextView(this).apply { text = it })
        }
        mapOf(getString(R.string.top_up_open_link) to TopUpActionEvent(TopUpAction.OPEN_LINK, link),
            texts.cancel() to TopUpActionEvent(TopUpAction.DISMISS_LINK, null)).forEach { (label, event) ->
            dialog.addView(Button(this).apply {
                text = label
                setOnClickListener { shown.removeView(dialog); screen.onEvent(event) }
            })
        }
        shown.addView(dialog)
    }

    /** A wallet account page (Fawry, mobile money): the method's name, the account typed, and Continue, which hands it to the page. */
    private fun showAccountPage(screen: app.order.flow.OrderScreen<*>, method: Int, connect: (String) -> Unit) {
        (fenvibexSheet as TextView).setText(method)
        val account = android.widget.EditText(this).apply {
            id = R.id.wallet_account_input
            setHint(R.string.wallet_account_hint)
        }
        (settingsState as LinearLayout).addView(account)
        (settingsState as LinearLayout).addView(TextView(this).apply {
            setText(R.string.top_up_continue)
            setOnClickListener { connect(account.text.toString()) }
        })
        screen.start()
    }

    /** The wallet page a booking short of funds opens: its title, its description, Top up and History, which go to it. */
    private fun showWallet(screen: app.payment.WalletPresenter) {
        val model = (screen.presenter as app.presentation.ScreenBinding).viewModel as app.wallet.ui.WalletViewModel
        (fenvibexSheet as TextView).text = model.title.value as CharSequence?
        listOf(model.description to null, model.primaryAction to WalletActionType.TOP_UP, model.secondaryAction to WalletActionType.SELECT_WALLET)
            .forEach { (field, action) -> (settingsState as LinearLayout).addView(TextView(this).apply {
                text = field.value as CharSequence?
                action?.let { setOnClickListener { screen.handleAction(WalletAction(action, null)) } }
            }) }
        screen.start()
    }

    /** A top-up's status (a top-up done opens it here): the amount topped up, and Done, which closes it. */
    private fun showTopUpStatus(screen: TopUpStatusPresenter) {
        (fenvibexSheet as TextView).text = getString(R.string.top_up_done, ValueFormatter.format(screen.statusData.amount))
        (settingsState as LinearLayout).addView(TextView(this).apply {
            setText(R.string.top_up_close)
            setOnClickListener { screen.onEvent(StatusEvent(StatusEventType.EXIT, null)) }
        })
        screen.start()
        screen.onAttach()
    }

    /** The wallet view's about text, its wallets and menu as rows of their lists; a tapped row goes to its list. */
    private fun showRows(model: PaymentSelectionView) {
        // The about button's text and the menu's entries in the app's language where it has their texts, else the English resources.
        findViewById<TextView>(R.id.wallet_about)!!.apply {
            text = model.paymentPresenter.value as String?
            isEnabled = model.paymentPresenter.enabledFlag
            setOnClickListener { model.paymentPresenter.events.onNext(Optional.empty<Any>()) }
        }
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        val own = if (texts.localeIndex != -1) listOf(texts.paymentMethods(), texts.getDefaultTipsLabel()) else emptyList()
        val menu = resources.getStringArray(R.array.wallet_menu_items).mapIndexed { i, label -> own.getOrNull(i) ?: label }
        rows(model.selectionList) { item ->
            if (item is PaymentSelectionItem) item.label + (item.money?.let { " " + ValueFormatter.format(it) } ?: "") else getString(R.string.wallet_new)
        }
        rows(model.actionList) { item ->
            val value = (item as SelectionItem).value
            // the default tip (a share of the fare) as the tip page shows it: "10%"
            menu[(item.type as Enum<*>).ordinal] + (value?.let { ": " + if (it is Double) "${Math.round(it * 100)}%" else it } ?: "")
        }
    }

    private fun rows(list: PassengerScreenStateHolder, label: (Any?) -> String) {
        val shown = list.view as LinearLayout
        shown.removeAllViews()
        list.items.forEachIndexed { position, item ->
            shown.addView(TextView(this).apply {
                text = label(item)
                isSelected = position == list.selected
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    if (item is PaymentSelectionItem) list.onItemSelected(position)
                    (list.selectionListener as Consumer<Any?>).accept(item)
                }
            })
        }
    }
}
