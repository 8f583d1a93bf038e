package com.lanviren.taxi.passenger.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import action.UiAction
import app.checkout.CheckoutEvent
import app.checkout.CheckoutEventType
import app.datastore.ViewCallbackFunction
import app.di.AppGraph
import app.diagnostics.PermissionType
import app.mapcardview.MapCardBinding
import app.payment.CheckoutViewModel
import app.rx.MainSchedulers
import app.signup.ScreenController
import app.startup.App
import app.viewstate.ViewStateKey
import app.wallet.WalletStore
import base.ScreenActivity
import commands.WalletMenuCommandType
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import locator.Components
import locator.ServiceLocator
import app.strings.LocalizedStrings
import menu.MenuItem
import menuevents.MenuEvent
import menuevents.MenuEventType
import menuview.MenuViewModel
import screen.ScreenSetup
import checkout.CardOption
import app.format.ValueFormatter
import model.Money

/** The home screen of a signed-in passenger; its content is set up by the screens it hosts. */
class PassengerMainActivity : ScreenActivity() {
    /** What the home screen's views follow; disposed with the screen. */
    private val views = CompositeDisposable()
    private var menuBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.setScreenContent(this, R.layout.passenger_main)
        ScreenSetup.configure(this, ViewCallbackFunction(this, 9))
        // The home map card (addresses, tariff, time, the order), built in the session graph's screen context.
        screenModel = CheckoutViewModel(App.instance.appComponent.messagingComponent.context).apply { inject(AppGraph.home.get()) }
        bindCard(screenModel as CheckoutViewModel)
    }

    override fun onStart() {
        super.onStart()
        // The map card, the payment row and the side menu run once the checkout has started.
        (screenModel as CheckoutViewModel).start()
        if (!menuBound) bindMenu((screenModel as CheckoutViewModel).sessionHelper)
    }

    override fun onDestroy() {
        views.clear()
        // The checkout ends with its screen: a home left (its task cleared) follows no more links, routes or orders.
        (screenModel as CheckoutViewModel).destroy()
        super.onDestroy()
    }

    /** The map card's texts and the checkout's commands on plain views; their taps go to the checkout as its events. */
    private fun bindCard(checkout: CheckoutViewModel) {
        val card = checkout.mapCard.binding as MapCardBinding
        val title = findViewById<TextView>(R.id.map_card_title)!!
        val subtitle = findViewById<TextView>(R.id.map_card_subtitle)!!
        val header = findViewById<TextView>(R.id.map_card_header)!!
        val addCard = findViewById<TextView>(R.id.map_card_add_card)!!
        val balance = findViewById<TextView>(R.id.wallet_balance)!!
        val debt = findViewById<TextView>(R.id.wallet_debt_top_up)!!
        follow(card.title.text) { title.text = it }
        follow(Observable.combineLatest(card.subtitle.text, card.subtitle.value) { text, value -> "$text: $value" }) { subtitle.text = it }
        follow(card.subtitle.visible) { subtitle.visibility = if (it) View.VISIBLE else View.GONE }
        follow(card.header.text) { header.text = it }
        follow(card.button.label.value) { addCard.text = it }
        follow(checkout.commands()) {
            val (key, value) = it as Array<*>
            if (key == ViewStateKey.SHOW_ADD_CARD_MESSAGE) addCard.visibility = if (value == true) View.VISIBLE else View.GONE
            // a demo session's banner: the app's demo notice
            if (key == ViewStateKey.SHOW_DEMO_VIEW) findViewById<View>(R.id.main_demo)!!.visibility = if (value == true) View.VISIBLE else View.GONE
        }
        // the passenger's wallet with its balance, and a wallet's debt with the amount owed
        follow(checkout.walletStore.state.updates) {
            val wallet = (it as WalletStore.Snapshot).wallet as CardOption?
            balance.visibility = if (wallet != null) View.VISIBLE else View.GONE
            wallet?.amounts?.firstOrNull()?.let { money ->
                balance.text = getString(R.string.wallet_balance) + ": " + ValueFormatter.format(money as Money)
            }
            debt.visibility = if (it.debt != null) View.VISIBLE else View.GONE
            it.debt?.let { owed ->
                debt.text = getString(R.string.wallet_debt_top_up) + ": " + ValueFormatter.format(owed.amount as Money)
            }
        }
        // The passenger's consent to the location policy: the checkout then takes where the passenger is (the route's pickup).
        val location = findViewById<TextView>(R.id.use_my_location)!!
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        if (texts.localeIndex != -1) location.text = texts.myLocationLabel
        val taps = mapOf(title to CheckoutEventType.WHERE_TO_CLICK, subtitle to CheckoutEventType.PREORDER_CLICK,
            addCard to CheckoutEventType.CARD_INFO_CLICK, balance to CheckoutEventType.WALLET_BALANCE_CLICK,
            debt to CheckoutEventType.WALLET_DEBT_TOP_UP_CLICK)
        taps.forEach { (view, type) -> view.setOnClickListener { checkout.onEvent(CheckoutEvent(type, null)) } }
        // Consent given, the location check asks for the permission where it is not granted; granted, the view brings the address
        // where the passenger is (the location search's result) back to the checkout; denied, its message shows.
        val denied = findViewById<TextView>(R.id.location_message)!!
        location.setOnClickListener {
            checkout.onEvent(CheckoutEvent(CheckoutEventType.LOCATION_POLICY_ACCEPTED, null))
            val permissions = App.instance.getPermissionHelper()
            permissions.activity = this
            val refused = Runnable {
                denied.text = texts.permissionDeniedMessage()
                denied.visibility = View.VISIBLE
            }
            permissions.ensurePermission(PermissionType.LOCATION, Runnable {
                denied.visibility = View.GONE
                views.add(checkout.locationSearch.search().observeOn(MainSchedulers.mainThread)
                    .subscribe { checkout.onEvent(CheckoutEvent(CheckoutEventType.ADDRESS_RESULT, it)) })
            }, refused, refused)
        }
    }

    /** The side menu's entries as the menu sets them; a tapped entry goes into the menu's item channel. */
    private fun bindMenu(menu: ScreenController<*>) {
        menuBound = true
        val list = findViewById<LinearLayout>(R.id.side_menu)!!
        // The entries in the app's language where it has their texts (the service locator's), else the English resources.
        val texts = Components.INSTANCE.get(ServiceLocator::class.java).texts() as LocalizedStrings
        val own = if (texts.localeIndex == -1) emptyList() else listOf(texts.paymentMethods(), texts.getWalletTitle(),
            texts.tripsTitle(), null, texts.getInviteFriendsLabel(), null, texts.getBecomeDriverText())
        val labels = resources.getStringArray(R.array.menu_items).mapIndexed { i, label -> own.getOrNull(i) ?: label }
        val model = menu.screenComponent.viewModel as MenuViewModel
        follow(menu.commands()) {
            val (key, value) = it as Array<*>
            if (key == UiAction.OPEN_URL) views.add(WebBrowserActivity.open(menu, value as String))
            if (key != WalletMenuCommandType.SET_MENU_ITEMS) return@follow
            list.removeAllViews()
            (value as List<*>).forEach { item ->
                list.addView(TextView(this).apply {
                    text = labels[(item as MenuItem).ordinal]
                    setPadding(0, 24, 0, 24)
                    setOnClickListener { model.itemEvents.send(MenuEvent(MenuEventType.ITEM_CLICKED, item)) }
                })
            }
        }
    }

    private fun <T : Any> follow(source: Observable<T>, show: (T) -> Unit) {
        views.add(source.observeOn(MainSchedulers.mainThread).subscribe { show(it) })
    }
}
