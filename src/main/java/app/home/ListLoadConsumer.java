/*
 * Forwards each emitted List to a three-argument Kotlin callback, together with two booleans fixed
 * at construction and boxed as Boolean. Every branch chosen by classId does the same thing, so
 * classId does not change the result.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListLoadConsumer implements Consumer {
    public final int classId;
    public final Function3 one;
    public final boolean two;
    public final boolean three;

    /**
     * Both flags are captured once and sent unchanged with every list, in the order list,
     * firstFlag, secondFlag.
     */
    public ListLoadConsumer(Function3 function3, boolean firstFlag, boolean secondFlag, int i) {
        this.classId = i;
        this.one = function3;
        this.two = firstFlag;
        this.three = secondFlag;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                Function3 function3 = this.one;
                boolean firstFlag = this.two;
                boolean secondFlag = this.three;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(function3, "$passed");
                // Throws if the stream emits a null list, before the callback is reached; an empty
                // list is passed on as is.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                function3.invoke(list, Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag));
                return;
            // Case 1 and the default branch duplicate case 0, so any change to the forwarding must
            // be made in all three.
            case 1:
                Function3 function32 = this.one;
                boolean firstFlag2 = this.two;
                boolean secondFlag2 = this.three;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(function32, "$passed");
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                function32.invoke(list2, Boolean.valueOf(firstFlag2), Boolean.valueOf(secondFlag2));
                return;
            default:
                Function3 function33 = this.one;
                boolean firstFlag3 = this.two;
                boolean secondFlag3 = this.three;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(function33, "$passed");
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                function33.invoke(list3, Boolean.valueOf(firstFlag3), Boolean.valueOf(secondFlag3));
                return;
        }
    }
}
