/*
 * Options subclass whose overrides forward to the superclass and cast the result back to
 * GlideRequestOptions, so an inherited call that returns another options class fails here with
 * ClassCastException. p and C are exceptions: p sets the inherited M itself, and C goes through
 * the inherited D. applyOptions is the one new method, and GlideRequestManager.v uses it to turn
 * any options object into this class before handing it on.
 */
package app.download;

import android.graphics.drawable.Drawable;

public final class GlideRequestOptions extends t2.f_2 {

  @Override
  public t2.a_2 c() {
    return (app.download.GlideRequestOptions)
            super.c();
  }

  @Override
  public t2.a_2 q() {
    return (app.download.GlideRequestOptions) super.q();
  }

  @Override
  public t2.a_2 s() {
    return (app.download.GlideRequestOptions) super.s();
  }

  @Override
  public t2.a_2 r() {
    return (app.download.GlideRequestOptions) super.r();
  }

  @Override
  public t2.a_2 p() {
    // Sets the inherited flag directly instead of calling the superclass.
    M = true;
    return this;
  }

  /**
   * clone below also forwards to the superclass e_4 rather than the superclass clone, so both
   * methods make their copy the same way.
   */
  @Override
  public t2.a_2 e_4() {
    return (app.download.GlideRequestOptions)
            super.e_4();
  }

  @Override
  public Object clone() {
    return (app.download.GlideRequestOptions)
            super.e_4();
  }

  @Override
  public t2.a_2 x(com.bumptech.glide.g_2 value) {
    return (app.download.GlideRequestOptions)
            super.x(value);
  }

  @Override
  public t2.a_2 z(b2.g_2 key,
                                      Object value) {
    return (app.download.GlideRequestOptions)
            super.z(key, value);
  }

  /**
   * c and m have no override in GlideRequestBuilder; like the rest, they only cast the superclass
   * result.
   */
  @Override
  public t2.a_2 m(b2.b_2 value) {
    return (app.download.GlideRequestOptions)
            super.m(value);
  }

  @Override
  public t2.a_2 u(int first, int second) {
    return (app.download.GlideRequestOptions)
            super.u(first, second);
  }

  @Override
  public t2.a_2 v(int value) {
    return (app.download.GlideRequestOptions)
            super.v(value);
  }

  @Override
  public t2.a_2 w(Drawable drawable) {
    return (app.download.GlideRequestOptions)
            super.w(drawable);
  }

  @Override
  public t2.a_2 k(Drawable drawable) {
    return (app.download.GlideRequestOptions)
            super.k(drawable);
  }

  @Override
  public t2.a_2 j(int value) {
    return (app.download.GlideRequestOptions)
            super.j(value);
  }

  @Override
  public t2.a_2 b(t2.a_2 options) {
    return (app.download.GlideRequestOptions)
            super.b(options);
  }

  /**
   * Makes the same call as b, but is declared to take t2.a_2 with any type argument and to return
   * GlideRequestOptions, so callers such as GlideRequestManager.v need no cast.
   */
  public app.download.GlideRequestOptions applyOptions(t2.a_2<?> options) {
    return (app.download.GlideRequestOptions)
            super.b(options);
  }

  /**
   * Delegates to the inherited D with true as its second argument instead of calling the
   * superclass C.
   */
  @Override
  public t2.a_2 C(b2.l_2 value) {
    return (app.download.GlideRequestOptions)
            this.D(value, true);
  }

  @Override
  public t2.a_2 A(b2.e_2 value) {
    return (app.download.GlideRequestOptions)
            super.A(value);
  }

  @Override
  public t2.a_2 G(boolean flag) {
    return (app.download.GlideRequestOptions)
            super.G(flag);
  }

  @Override
  public t2.a_2 B(boolean flag) {
    return (app.download.GlideRequestOptions)
            super.B(flag);
  }

  @Override
  public t2.a_2 f(Class type) {
    return (app.download.GlideRequestOptions)
            super.f(type);
  }

  @Override
  public t2.a_2 i(k2.j_2 value) {
    return (app.download.GlideRequestOptions)
            super.i(value);
  }

  @Override
  public t2.a_2 g(d2.k_2 value) {
    return (app.download.GlideRequestOptions)
            super.g(value);
  }
}
