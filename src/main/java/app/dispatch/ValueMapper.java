package app.dispatch;

import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0: a typed card number's digits. Kind 1: a typed expiry's digits, at most four (MMYY). The
 * digits come as an Optional, as the form's event step (EventFunction kind 7) unwraps them.
 */
public final class ValueMapper implements Function<Object, Object> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object text) {
        int limit;
        switch (kind) {
            case 0: limit = Integer.MAX_VALUE; break;
            case 1: limit = 4; break;
            default: throw new IllegalStateException("Unknown ValueMapper kind " + kind);
        }
        CharSequence typed = (CharSequence) text;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < typed.length() && digits.length() < limit; i++) {
            if (Character.isDigit(typed.charAt(i))) {
                digits.append(typed.charAt(i));
            }
        }
        return java.util.Optional.of(digits.toString());
    }
}
