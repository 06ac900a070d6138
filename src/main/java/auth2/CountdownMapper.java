/*
 * Maps an elapsed tick count to the value still remaining by subtracting it from a fixed base;
 * both branches compute the same result.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class CountdownMapper implements Function {
    public final int type;
    public final int base;

    /**
     * The arguments come in the order (base, type), the reverse of the field order.
     */
    public CountdownMapper(int i, int i2) {
        this.type = i2;
        this.base = i;
    }

    // Seconds left: the base value minus the elapsed tick
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                int i = this.base;
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // With base 30, ticks 0 to 29 give 30 down to 1; the int base is widened to long
                // before the subtraction.
                return Long.valueOf(i - it.longValue());
            }
            default: {
                int i2 = this.base;
                Long it2 = (Long) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Long.valueOf(i2 - it2.longValue());
            }
        }
    }
}
