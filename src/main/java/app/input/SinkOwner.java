package app.input;

/** A view with a text input field that a StringSink fills. */
public interface SinkOwner {
    /** The text input field of a SinkOwner. */
    interface InputField {
        void setInputText(String text);
    }

    InputField getInputField();
}
