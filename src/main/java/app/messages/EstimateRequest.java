package app.messages;

import app.protocol.Message2;

/** Message 232, made by MessageFactory4(20); its fields are not known, so it reads and writes only its id. */
public final class EstimateRequest implements Message2 {
    /** How the request ended (WalletStreamFunctions passes on only SUCCEEDED); its wire field is not known, so no read sets it yet. */
    public messages.ResultStatus status;

    @Override
    public int getId() {
        return 232;
    }
}
