package network;

import app.registry.RequestStatus;
import io.reactivex.rxjava3.functions.Function;
import model.PaymentData;

/** Reads a PaymentAnswer: kind 2 gives the payment data it carries, kind 4 whether the request was taken. */
public final class ResponseFunction implements Function<Object, Object> {
    public final int kind;

    public ResponseFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        PaymentAnswer answer = (PaymentAnswer) value;
        switch (kind) {
            case 2:
                return new PaymentData(answer.type, answer.token);
            case 4:
                return answer.ok ? RequestStatus.OK : RequestStatus.ERROR;
            default:
                throw new IllegalStateException("Unknown ResponseFunction kind " + kind);
        }
    }
}
