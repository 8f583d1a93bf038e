/*
 * Clears one DocumentPresenter text field by calling update(null) on it, the field being chosen by
 * the index given at construction: 0 national number, 1 DNI value, 2 full name, and any other
 * value, 3 included, the email field. It reads the presenter's model on each run, so the form must
 * already be built.
 */
package app.document;

public final class FieldResetTask implements Runnable {
    public final int switching_field;
    public final DocumentPresenter presenter;

    public FieldResetTask(DocumentPresenter documentPresenter, int i) {
        this.switching_field = i;
        this.presenter = documentPresenter;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        DocumentPresenter outer = this.presenter;
        switch (i) {
            case 0:
                ((DocumentFormState) outer.model).nationalNumberField.update(null);
                return;
            case 1:
                ((DocumentFormState) outer.model).dniValueField.update(null);
                return;
            case 2:
                ((DocumentFormState) outer.model).fullNameField.update(null);
                return;
            default:
                ((DocumentFormState) outer.model).emailField.update(null);
                return;
        }
    }
}
