/*
 * Turns each Double tip amount into a TipsItemData, marking it selected when it equals the amount
 * given at construction.
 */
package trip;


import java.util.function.Function;

public final class TipsItemMapper implements Function {

    public final double selectedValue;

    public TipsItemMapper(double value) {
        this.selectedValue = value;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        // The input must be a Double; null throws NullPointerException on unboxing, and the
        // comparison with selectedValue is exact.
        Double value = (Double) object;
        return new TipsItemData(value, value == selectedValue);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
