package events;

/** A verification code to fill in, and the field (target) it goes to. */
public final class CodeEvent {
    public final Object target;
    public final int code;

    public CodeEvent(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public String toString() {
        return "CodeEvent{target=" + target + ", code=" + code + "}";
    }
}
