package wallet;

/** The "create wallet" row of the wallet list: it stands for a wallet not made yet and carries nothing. */
public final class Placeholder {
}
