package app.protocol;

import app.model.Card;

/** Result of looking up the installation id before authentication: a code and, when OK, the id. */
public final class AuthResult {
    public final ResultCode code;
    public final Card card;

    public AuthResult(ResultCode code, Card card) {
        this.code = code;
        this.card = card;
    }
}
