/*
 * Error consumer that takes any object, casts it to Throwable and discards it. A non-Throwable
 * argument therefore throws ClassCastException. The four shared instances differ only in their
 * variant, and every branch of accept does the same cast-and-return.
 */
package paging;

import io.reactivex.functions.Consumer;

public final class IgnoringErrorConsumer implements Consumer<Object> {

    public static final IgnoringErrorConsumer firstInstance = new IgnoringErrorConsumer(0);
    public static final IgnoringErrorConsumer secondInstance = new IgnoringErrorConsumer(1);
    public static final IgnoringErrorConsumer thirdInstance = new IgnoringErrorConsumer(2);
    public static final IgnoringErrorConsumer fourthInstance = new IgnoringErrorConsumer(3);
    /**
     * Values 0 to 2 pick their own case, and any other value falls to the default branch.
     */
    public final int variant;

    public IgnoringErrorConsumer(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                return;
            }
        }
    }
}
