package com.lanviren.taxi.passenger.view

import app.core.AppServices
import app.navigation.NavigationInfo
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.background.PipelineStep
import app.datastore.LazyDependencyFactory
import app.dialog.PromptAction
import app.event.CompanyEvent
import app.event.OperationEvent
import app.event.ReadyEvent
import app.event.RefreshEvent
import app.ride.RideSession
import app.route.RouteEvent
import app.rx.MainSchedulers
import app.options.ScreenOption
import app.signup.MappingFunction
import app.signup.OnboardingPresenter
import app.signup.ScreenViewPresenter
import app.signup.TripWorker
import app.signup.UpdateDialogPresenter
import app.screen.ScreenAction
import app.screen.TextMessage
import android.widget.ImageView
import android.widget.ProgressBar
import app.startup.App
import app.startup.InitializeAppStep
import app.texts.TextProvider
import app.ui.DialogEvent
import app.ui.DialogTexts
import app.update.UpdateChecker
import android.util.Log
import base.PassengerRideScreenBase

/** The launcher: the first screen of the program. It shows the launch dialog the startup step opens (setData). */
class PassengerLauncherActivity : PassengerRideScreenBase(), ScreenViewPresenter, app.transition.TransitionNode, view.PassengerRideScreen,
    app.signup.DialogRequest.DialogHost {
    /** The launch's startup step, made (and its screen shown) on first use. */
    val appStep by lazy(LazyDependencyFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch guard: a launch other than the launcher's own (MAIN, LAUNCHER) is restarted as one, with its data and extras.
        UpdateChecker(this, PipelineStep(0))
        super.onCreate(savedInstanceState)
        // A launch the guard restarted ends here: the restarted one (with its data and extras) runs the start.
        if (intent.action != Intent.ACTION_MAIN || intent.categories?.singleOrNull() != Intent.CATEGORY_LAUNCHER) {
            finish()
            return
        }
        // A link or shortcut the launch was opened with: its query and extras are the navigation info the home screen's saved places follow.
        val params = HashMap<String, String?>()
        intent.data?.let { uri -> uri.queryParameterNames.forEach { params[it] = uri.getQueryParameter(it) } }
        intent.extras?.let { extras -> extras.keySet().forEach { params[it] = extras.getString(it) } }
        if (params.containsKey("NAVIGATION_INFO_TYPE")) AppServices.get().savedPlaceStore().repository.events.opened.onNext(NavigationInfo(params))
        // The launch brings up the app's one link to its server; the step signs in over it.
        App.instance.growthSession.resetTracking()
        (appStep as InitializeAppStep).start()
        // The launch asks Play for an app update (the app update screen); an available one starts Play's immediate update flow from here.
        disposables.add((appStep as InitializeAppStep).openUpdate(false)
            .subscribe({ result -> Log.i("Launch", "In-app update: $result") }, { error -> Log.w("Launch", "In-app update check failed", error) }))
    }

    /** The launch's own subscriptions, ended with the launcher. */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun setActive(active: Boolean) {
    }

    /**
     * Shows the launch dialog's or the onboarding screen's commands (those it sent already first) until it is released;
     * the onboarding screen shows its dialogs here and checks the location at once.
     */
    override fun setData(data: Any?) {
        if (data is app.signup.TripConfig) return showCompanies(data)
        if (data is TripWorker) return showMessage(data)
        val dialog = data as app.signup.BaseSignupPresenter
        val commands = dialog.commands()
        // the onboarding screen's own come at once, before its dialogs
        dialog.disposables.add((if (dialog is OnboardingPresenter) commands else commands.observeOn(MainSchedulers.mainThread))
            .subscribe { show(dialog, it[0] as Enum<*>, it[1]) })
        if (dialog is OnboardingPresenter) {
            onboarding = dialog
            // the view attached runs its location check (ActionConsumer 10)
            dialog.controller.setView(this)
            goOnIfLocated()
        }
    }

    /** The onboarding screen shown, while its location check runs. */
    var onboarding: OnboardingPresenter? = null

    /** With nothing missing from the onboarding screen's location check (no dialog left), the launch goes on to sign-in. */
    fun goOnIfLocated() {
        val screen = onboarding ?: return
        if (screen.controller.dialogManager.pendingRequest == null && !screen.finished) screen.onCompleteAction.run()
    }

    /** The answer to the permission the location check asked for: the location is checked again. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onboarding?.onSystemEvent(app.diagnostics.SystemEvent.LOCATION_PROVIDERS)
        goOnIfLocated()
    }

    /** A dialog of the onboarding screen: its title and message in the title and status, its buttons, answered once. */
    override fun showDialog(request: app.signup.DialogRequest): Any {
        val screen = onboarding!!
        val params = request.params as app.locationdialog.LocationDialogParams?
        findViewById<TextView>(R.id.launcher_title)!!.text = request.title ?: screen.appScope.texts.getLocationInfoTitle()
        findViewById<TextView>(R.id.launcher_state)!!.text = request.message ?: getString(R.string.location_disabled_message)
        val buttons = findViewById<LinearLayout>(R.id.launcher_operations)!!
        buttons.removeAllViews()
        val handle = app.widgets.LocationDialog { buttons.removeAllViews() }
        val labels = (request.buttons ?: listOf(params!!.positiveButton, params.negativeButton)) as List<screen.ButtonLabel>
        labels.forEach { label ->
            buttons.addView(Button(this).apply {
                text = label.text
                setOnClickListener {
                    buttons.removeAllViews()
                    screen.controller.dialogManager.pendingRequest = null
                    screen.onDialogResult(request.requestName, label, handle)
                }
            })
        }
        return handle
    }

    /** The company choice shown (SwitchSupplier 15); while it is open, the launch dialog's states stay off the screen. */
    var companyChoice: app.signup.TripConfig? = null

    /**
     * Shows the company choice: its title, the account's companies as buttons or the notice that it has none, and Exit or Log
     * out as its options allow; a tap sends the screen its event, and Exit leaves the app.
     */
    fun showCompanies(choice: app.signup.TripConfig) {
        companyChoice = choice
        val strings = (choice.context as app.context.ScreenContext).strings()
        findViewById<TextView>(R.id.launcher_title)!!.text = strings.getChooseCompany()
        findViewById<TextView>(R.id.launcher_state)!!.text =
            if (choice.options.containsKey(ScreenOption.SHOW_NO_COMPANIES_NOTIFICATION)) strings.corporateAccountUnavailable() else ""
        val buttons = findViewById<LinearLayout>(R.id.launcher_operations)!!
        buttons.removeAllViews()
        // Exit and Log out as their readers make them from a tap (MappingFunction 4 and 5)
        val tap = app.auth.AuthenticationScope(null)
        val events = (choice.options[ScreenOption.SHOW_COMPANIES] as List<*>? ?: emptyList<Any>())
            .map { company -> company.toString() to RefreshEvent(CompanyEvent.COMPANY_SELECTED, company) } + listOfNotNull(
            if (choice.options[ScreenOption.ALLOW_EXIT] == true) getString(R.string.exit_label) to MappingFunction(4).apply(tap)
            else null,
            if (choice.options[ScreenOption.ALLOW_LOGOUT] == true) getString(R.string.logout_label) to MappingFunction(5).apply(tap)
            else null)
        events.forEach { (label, event) ->
            buttons.addView(Button(this).apply {
                text = label
                setOnClickListener {
                    buttons.removeAllViews()
                    choice.handleRouteEvent(event as RouteEvent)
                    if (event.type == CompanyEvent.EXIT) finishAndRemoveTask()
                }
            })
        }
    }

    /** Shows a command of the dialog: its texts in the title and status, its operations as buttons that go back to it. */
    fun show(dialog: app.signup.BaseSignupPresenter, command: Enum<*>, value: Any?) {
        if (companyChoice?.finished == false) return
        // while the onboarding screen is shown, the launch dialog's states stay off the screen
        if (onboarding?.finished == false && dialog !== onboarding || message?.finished == false) return
        if (command == DialogEvent.SET_TEXTS) {
            findViewById<TextView>(R.id.launcher_title)!!.text = (value as DialogTexts).userMessage
            findViewById<TextView>(R.id.launcher_state)!!.text = value.devMessage
        } else if (command == DialogEvent.SHOW_OPERATIONS) {
            val buttons = findViewById<LinearLayout>(R.id.launcher_operations)!!
            buttons.removeAllViews()
            (value as List<*>?)?.forEach { action ->
                buttons.addView(Button(this).apply {
                    text = label(dialog.textsProvider.get() as TextProvider, action as PromptAction)
                    setOnClickListener { dialog.onEvent(ReadyEvent(OperationEvent.PROCESS_CHOSEN_OPERATION, action)) }
                })
            }
        } else if (command == DialogEvent.SHOW_PROGRESS) {
            findViewById<View>(R.id.launcher_wait)!!.visibility = if (value == true) View.VISIBLE else View.GONE
        } else if (command == DialogEvent.SHOW_UPDATE_AVAILABLE_SWITCH) {
            // Whether update notices show again, as the app keeps it (the dialog's preference is the switch's inverse; none kept is
            // on), labelled with what it turns on or off and On or Off as the app's texts say; each turn is kept by the dialog.
            findViewById<CompoundButton>(R.id.launcher_update_switch)!!.apply {
                visibility = if (value == true) View.VISIBLE else View.GONE
                setOnCheckedChangeListener(null)
                isChecked = !java.lang.Boolean.parseBoolean(dialog.services.preferences.getString("app_update_available_do_not_show_more"))
                val label = { on: Boolean -> getString(R.string.update_notices_switch, getString(if (on) R.string.setting_on else R.string.setting_off)) }
                text = label(isChecked)
                setOnCheckedChangeListener { _, on ->
                    text = label(on)
                    dialog.onEvent(ReadyEvent(OperationEvent.AVAILABLE_SHOW_APP_UPDATE, on))
                }
            }
        }
    }

    /** The launch message shown (the demo notice, the terms step's progress), while it runs. */
    var message: TripWorker? = null

    /** A launch message's options as the launcher's views: its text, the demo picture, the progress, its operations, which end it. */
    fun showMessage(screen: TripWorker) {
        message = screen
        val texts = screen.options[ScreenAction.SET_TEXTS] as TextMessage
        findViewById<TextView>(R.id.launcher_title)!!.text = texts.title ?: getString(R.string.app_name)
        findViewById<TextView>(R.id.launcher_state)!!.text = texts.message
        val views = findViewById<LinearLayout>(R.id.launcher_operations)!!
        views.removeAllViews()
        if (screen.options[ScreenAction.SHOW_DEMO_IMAGE] == true) {
            views.addView(ImageView(this).apply { setImageResource(R.drawable.demo_image) })
        }
        if (screen.options[ScreenAction.SHOW_PROGRESS] == true) views.addView(ProgressBar(this))
        (screen.options[ScreenAction.SHOW_OPERATIONS] as List<*>?)?.forEach { action ->
            views.addView(Button(this).apply {
                text = label(screen.strings.get() as TextProvider, action as PromptAction)
                setOnClickListener { screen.finish(action) }
            })
        }
    }

    /** A prompt action's label: the app's prompt text for what the action does (UpdateDialogPresenter.onReady). */
    fun label(texts: TextProvider, action: PromptAction): String = when (action) {
        PromptAction.APP_UPDATE, PromptAction.DOWNLOAD -> texts.promptUpdate()
        PromptAction.SKIP -> texts.promptLater()
        PromptAction.TRY_AGAIN, PromptAction.RECONNECT_NOW -> texts.promptRetry()
        PromptAction.LOGIN, PromptAction.RELOGIN, PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE -> texts.promptLogin()
        PromptAction.REGISTER -> texts.promptRegister()
        PromptAction.OK -> texts.promptContinue()
    }

    companion object {
        /** Shows the launcher's screen; the startup step runs from here. */
        @JvmStatic
        fun continueLaunch(activity: PassengerLauncherActivity): InitializeAppStep {
            activity.setContentView(R.layout.passenger_launcher)
            // The launch's screens are built in the session graph's screen context.
            return InitializeAppStep(RideSession().also { it.context = App.instance.appComponent.messagingComponent.context })
                .also { it.presenter = activity }
        }
    }
}
