package app.transform;

import app.parsing.ResponseParser;

/** Turns response text into a value; identity is the transformer's own name for parse. */
public interface TextTransformer extends ResponseParser {
    Object identity(String text);

    @Override
    default Object parse(String text) {
        return identity(text);
    }
}
