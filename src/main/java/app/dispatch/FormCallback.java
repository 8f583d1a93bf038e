package app.dispatch;

import java.util.function.Function;

/**
 * View mappers of the add-card form's model. Kind 0: the submit trigger shows on the same view as
 * the confirm button, which is bound before it.
 */
public final class FormCallback implements Function<Object, Object> {
    public final CardFormModel model;
    public final int kind;

    public FormCallback(CardFormModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object apply(Object screenView) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown FormCallback kind " + kind);
        }
        return model.confirmButton.view;
    }
}
