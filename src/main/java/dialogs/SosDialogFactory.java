package dialogs;

import factory.Dependencies;

import java.util.function.Supplier;

import transition.TransitionType;

/** Builds the screen that lets the passenger pick which of two SOS numbers to dial; kind 0 (trip-complete screen) and 1 (trip screen) come in from the bottom. */
public final class SosDialogFactory implements Supplier<Object> {
    public final Dependencies owner;
    public final String firstNumber;
    public final String secondNumber;
    public final int kind;

    public SosDialogFactory(Dependencies owner, String firstNumber, String secondNumber, int kind) {
        this.owner = owner;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 0 && kind != 1) {
            throw new IllegalArgumentException("SosDialogFactory: unknown kind " + kind);
        }
        SosChoiceScreen screen = new SosChoiceScreen(owner.router, firstNumber, secondNumber);
        screen.transition = TransitionType.TO_BOTTOM;
        return screen;
    }
}
