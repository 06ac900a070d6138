package app.payment;

import android.view.View;

/**
 * Click listener that does nothing; callers share the single static INSTANCE instead of creating
 * one.
 */
public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    // Ignores the click.
    @Override
    public final void onClick(View v) {
    }
}
