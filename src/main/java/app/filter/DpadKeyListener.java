/*
 * Shared listener that reports key codes 21 and 22 as handled for every key action, so other key
 * codes pass on.
 */
package app.filter;

import android.view.KeyEvent;
import android.view.View;

public final class DpadKeyListener implements View.OnKeyListener {
    public static final DpadKeyListener INSTANCE = new DpadKeyListener();

    // consumes D-pad left and right
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return 21 == keyCode || 22 == keyCode;
    }
}
