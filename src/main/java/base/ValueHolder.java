package base;

import java.util.Objects;

/** Holds one value; two holders are equal when their values are. */
public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && obj.getClass() == getClass() && Objects.equals(value, ((ValueHolder) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
