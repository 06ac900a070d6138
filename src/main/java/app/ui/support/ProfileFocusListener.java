/*
 * Runs focus-change logic for several screens, with kind choosing how the untyped target and owner
 * are cast and used. Kinds 0, 1 and 4 restyle backgrounds, icon tints and text colours of a
 * profile button, a payment card row or the pay-from-balance block. Kinds 2 and 3 pass focus on to
 * a button of a serial presenter, or to a button found in owner when the presenter has none. Any
 * other kind animates the view whose focus changed. Callers must pass a target and owner of the
 * types their kind expects, or the casts throw ClassCastException.
 */
package app.ui.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.filmdetail.SerialDescriptionPresenter;
import app.filmdetail.SerialHeaderPresenter;
import app.payment.PaymentFragment;
import app.payment2.CardsAdapter;
import innova.films.android.tv.R;
import innova.films.android.tv.ui.activity.profile.ProfileActivity;
import kotlin.jvm.functions.Function2;

public final class ProfileFocusListener implements View.OnFocusChangeListener {

    public ProfileFocusListener(Object target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;

    }
    /**
     * Fixed at construction and checked on every focus change. Values 0 to 4 have their own cases
     * and any other value takes the animation path.
     */
    public final int kind;
    /**
     * Holds a TextView, CardsAdapter, presenter, PaymentFragment or View, depending on kind.
     */
    public final Object target;
    /**
     * Holds a ProfileActivity, row View, Context or Function2 callback, depending on kind. Only
     * the default case checks it for null.
     */
    public final Object owner;

    @Override
    public final void onFocusChange(View v, boolean itSelected) {
        switch (kind) {
            case 0: {
                TextView textView = (TextView) this.target;
                ProfileActivity profileActivity = (ProfileActivity) this.owner;
                textView.setBackground(ContextCompat.getDrawable(profileActivity, itSelected ? R.drawable.shape_profile_buttons_selected : R.drawable.shape_profile_buttons_unselected));
                return;
            }

            case 1: {
                CardsAdapter cardsAdapter = (CardsAdapter) target;
                View view = (View) owner;
                ConstraintLayout constraintLayout;
                Drawable drawable;

                // In delete mode only deleteLayout and icTrash are restyled, in red while focused.
                // cardLayout, icCard and cardMask keep whatever styling they last had.
                if (cardsAdapter.getDeleteEnabled()) {
                    View findViewById = view.findViewById(R.id.deleteLayout);
                    constraintLayout = (ConstraintLayout) findViewById;
                    Context context = view.getContext();
                    drawable = itSelected ? ContextCompat.getDrawable(context, R.drawable.bg_payment_variant_in_focus_red) : ContextCompat.getDrawable(context, R.drawable.bg_payment_variant_not_in_focus);
                    constraintLayout.setBackground(drawable);
                    View findViewById2 = view.findViewById(R.id.icTrash);
                    ((AppCompatImageView) findViewById2).setImageResource(itSelected ? R.drawable.ic_trash_red : R.drawable.ic_trash_white);
                } else {
                    // In normal mode focus turns the card icon tint and the mask text main_black
                    // on the highlighted background, and both return to white when focus leaves.
                    View findViewById = view.findViewById(R.id.cardLayout);
                    constraintLayout = (ConstraintLayout) findViewById;
                    Context context = view.getContext();
                    drawable = itSelected ? ContextCompat.getDrawable(context, R.drawable.bg_payment_variant_in_focus) : ContextCompat.getDrawable(context, R.drawable.bg_payment_variant_not_in_focus);
                    constraintLayout.setBackground(drawable);
                    View findViewById2 = view.findViewById(R.id.icCard);
                    ((AppCompatImageView) findViewById2).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(((AppCompatImageView) view.findViewById(R.id.icCard)).getContext(), itSelected ? R.color.main_black : R.color.white)));
                    View findViewById3 = view.findViewById(R.id.cardMask);
                    ((TextView) findViewById3).setTextColor(ContextCompat.getColor(((TextView) view.findViewById(R.id.cardMask)).getContext(), itSelected ? R.color.main_black : R.color.white));
                }
                return;
            }
            case 2: {
                SerialDescriptionPresenter serialDescriptionPresenter = (SerialDescriptionPresenter) target;
                View view = (View) owner;

                // Runs on both gain and loss of focus and ignores itSelected, so any focus change
                // on this view hands focus on. The presenter's rate button takes priority over
                // btnRate looked up in owner.
                View view2 = serialDescriptionPresenter.getRateButton();
                if (view2 != null) {
                    view2.requestFocus();
                    return;
                } else {
                    ((AppCompatButton) view.findViewById(R.id.btnRate)).requestFocus();
                }
                return;
            }

            case 3: {
                SerialHeaderPresenter serialHeaderPresenter = (SerialHeaderPresenter) target;
                View view = (View) owner;

                // Same redirect as kind 2, using the presenter's focused view first and btnViewing
                // in owner as the fallback.
                View view2 = serialHeaderPresenter.getFocusedView();
                if (view2 != null) {
                    view2.requestFocus();
                    return;
                } else {
                    ((AppCompatButton) view.findViewById(R.id.btnViewing)).requestFocus();
                }
                return;
            }

            case 4: {
                PaymentFragment paymentFragment = (PaymentFragment) target;
                Context context = (Context) owner;

                // Icon and title switch between main_black and white with focus. The balance text
                // uses yellow_light instead of white when unfocused.
                if (itSelected) {
                    // The focused background depends on the view model's active flag: the normal
                    // highlight when active, the error highlight when not. The unfocused
                    // background is the same either way.
                    if (paymentFragment.getViewModel().getActive()) {
                        ((ConstraintLayout) paymentFragment._$_findCachedViewById(R.id.paymentFromBalance)).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_payment_variant_in_focus));
                    } else {
                        ((ConstraintLayout) paymentFragment._$_findCachedViewById(R.id.paymentFromBalance)).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_payment_variant_in_focus_error));
                    }
                } else {
                    ((ConstraintLayout) paymentFragment._$_findCachedViewById(R.id.paymentFromBalance)).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_payment_variant_not_in_focus));
                }
                ((AppCompatImageView) paymentFragment._$_findCachedViewById(R.id.icWallet)).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(((ConstraintLayout) paymentFragment._$_findCachedViewById(R.id.paymentFromBalance)).getContext(), itSelected ? R.color.main_black : R.color.white)));
                ((TextView) paymentFragment._$_findCachedViewById(R.id.fromBalanceTitle)).setTextColor(ContextCompat.getColor(((ConstraintLayout) paymentFragment._$_findCachedViewById(R.id.paymentFromBalance)).getContext(), itSelected ? R.color.main_black : R.color.white));
                ((TextView) paymentFragment._$_findCachedViewById(R.id.balance)).setTextColor(ContextCompat.getColor(((ConstraintLayout) paymentFragment._$_findCachedViewById(R.id.paymentFromBalance)).getContext(), itSelected ? R.color.main_black : R.color.yellow_light));
                return;
            }

            default: {
                // Scale the view on focus, then pass the event on to the optional callback
                View view = (View) target;
                Function2 biAction = (Function2) owner;
                Animation loadAnimation;
                // scale_in plays on gaining focus and scale_out on losing it.
                if (itSelected) {
                    loadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_in);
                } else {
                    loadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_out);
                }
                // The animation runs on v, the view whose focus changed, while target only
                // supplies the Context used to load it.
                v.startAnimation(loadAnimation);
                // setFillAfter makes the view keep the animation's end state instead of reverting
                // once it finishes.
                loadAnimation.setFillAfter(true);

                // owner may be null for this kind, and then only the animation runs.
                if (biAction != null) {
                    biAction.invoke(v, Boolean.valueOf(itSelected));
                }
                return;
            }
        }
    }
}
