/*
 * Restyles every view in a list of code boxes when the focused box changes, so the boxes are drawn
 * as one group. The listener is built with the list and a type. On each focus event, the type
 * picks between the normal and the error drawable family, and the focus flag picks between the
 * in-focus and the plain drawable of that family. Types 0, 2 and 4 use the normal family; 1, 3 and
 * every other value use the error family. Nothing is kept between calls, so the look depends only
 * on the last focus event received.
 */
package app.login;

import android.view.View;

import innova.films.android.tv.R;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Switches the background of all code boxes when one of them gains or loses focus.
 * Even types use the normal shapes, odd types the error shapes.
 */
public final class CodeBoxFocusListener implements View.OnFocusChangeListener {
    /**
     * Selects the drawable family in onFocusChange. It is fixed at construction, so switching a
     * set of boxes between the normal and the error look needs a new listener with another type.
     */
    public final int type;
    /**
     * Raw list of the code box views; every element is cast to View when it is styled, so an
     * element of any other type throws ClassCastException. The stored reference is iterated on
     * each event, so the current contents of that list are styled.
     */
    public final List list;

    public CodeBoxFocusListener(List list, int type) {
        this.type = type;
        this.list = list;
    }

    /**
     * Applies one background to every box in the list, not only to the view passed in, which is
     * ignored. For example, with type 1 and hasFocus true, all boxes get the error in-focus shape.
     * An empty list leaves nothing changed.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        // Running position counter shared by both loops of the chosen branch; it is only checked
        // for wrap-around and never used to pick a view.
        int index = 0;
        switch (type) {
            // Normal family: the in-focus shape while focused, the plain shape once focus is lost.
            case 0:
                {
                    Iterable codeViews = this.list;
                    if (hasFocus) {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            // The index turns negative only after more than Integer.MAX_VALUE
                            // elements, and then the Kotlin helper throws; the following throw
                            // null is never reached and only satisfies the compiler's flow check.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_shape_infocus);
                            index = next;
                        }
                    } else {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_shape);
                            index = next;
                        }
                    }
                    return;
                }
            // Error family: the same focus rule as case 0, with the error drawables.
            case 1:
                {
                    Iterable codeViews = this.list;
                    if (hasFocus) {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_error_shape_infocus);
                            index = next;
                        }
                    } else {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_error_shape);
                            index = next;
                        }
                    }
                    return;
                }
            // Same drawables as case 0.
            case 2:
                {
                    Iterable codeViews = this.list;
                    if (hasFocus) {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_shape_infocus);
                            index = next;
                        }
                    } else {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_shape);
                            index = next;
                        }
                    }
                    return;
                }
            // Same drawables as case 1.
            case 3:
                {
                    Iterable codeViews = this.list;
                    if (hasFocus) {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_error_shape_infocus);
                            index = next;
                        }
                    } else {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_error_shape);
                            index = next;
                        }
                    }
                    return;
                }
            // Same drawables as case 0.
            case 4:
                {
                    Iterable codeViews = this.list;
                    if (hasFocus) {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_shape_infocus);
                            index = next;
                        }
                    } else {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_shape);
                            index = next;
                        }
                    }
                    return;
                }
            // Every type outside 0 to 4, negatives included, lands here and gets the error
            // drawables, so type 6 looks like type 1 and not like type 0.
            default:
                {
                    Iterable codeViews = this.list;
                    if (hasFocus) {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_error_shape_infocus);
                            index = next;
                        }
                    } else {
                        for (Object item : codeViews) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ((View) item).setBackgroundResource(R.drawable.auth_edittext_code_error_shape);
                            index = next;
                        }
                    }
                    return;
                }
        }
    }
}
