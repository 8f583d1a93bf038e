package account;

import app.presentation.ViewField;

/** What the account screen shows; title.value is the account's title text. */
public final class AccountViewModel {
    public final ViewField title = new ViewField();
}
