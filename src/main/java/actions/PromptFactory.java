package actions;

import factory.Dependencies;

import java.util.function.Supplier;

/** Builds a prompt screen to open from the owner's screens, chosen by kind. Kind 17: the coupon confirmation (ConfirmPrompt). */
public final class PromptFactory implements Supplier {
    public final Dependencies owner;
    public final int kind;

    public PromptFactory(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 17) {
            throw new IllegalArgumentException("PromptFactory: unknown kind " + kind);
        }
        return new ConfirmPrompt(owner.router);
    }
}
