package account;

/** The account screen; viewModel is what it shows. */
public final class AccountScreen {
    public final AccountViewModel viewModel = new AccountViewModel();
}
