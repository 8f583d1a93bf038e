package authview

import authpresenter.AuthPresenter
import presenter.ScreenView

/** The sign-in screen, driven by its presenter. */
interface AuthView : ScreenView {
    val presenter: AuthPresenter
}
