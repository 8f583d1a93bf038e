/*
 * Function that passes its String input to the stored ResponseParser; every mode takes the same
 * path, so the mode never changes the result.
 */
package app.places;

import app.parsing.ResponseParser;

import io.reactivex.rxjava3.functions.Function;

public final class StringConverter implements Function {
    public final int mode;
    public final ResponseParser converter;

    public StringConverter(ResponseParser parser, int mode) {
        this.mode = mode;
        this.converter = parser;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // Input that is not a String fails with ClassCastException before parsing.
                return this.converter.parse((String) obj);
            case 1:
                return this.converter.parse((String) obj);
            case 2:
                return this.converter.parse((String) obj);
            default:
                return this.converter.parse((String) obj);
        }
    }
}
