/*
 * Subclass of Glide's RequestBuilder whose overrides each call an inherited method and cast the
 * result to GlideRequestBuilder, so a result of another builder class fails at once with
 * ClassCastException. A few overrides route to a method other than their superclass namesake: p
 * sets the inherited M itself, C goes through the inherited D, Q, P and O go through the inherited
 * R, and b forwards to the superclass I_2. GlideRequestManager.m creates these builders from that
 * manager's t and u fields.
 */
package app.download;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

  public GlideRequestBuilder(Glide glide,
                                           RequestManager requestManager,
                                           Class transcodeClass,
                                           Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public t2.a_2 q() {
    return (app.download.GlideRequestBuilder) super.q();
  }

  @Override
  public t2.a_2 s() {
    return (app.download.GlideRequestBuilder) super.s();
  }

  @Override
  public t2.a_2 r() {
    return (app.download.GlideRequestBuilder) super.r();
  }

  @Override
  public t2.a_2 p() {
    // Sets the inherited flag directly instead of calling the superclass.
    M = true;
    return this;
  }

  /**
   * Goes through the overridden clone below, so the copy is cast to this class as well.
   */
  @Override
  public t2.a_2 e_4() {
    return this.clone();
  }

  @Override
  public app.download.GlideRequestBuilder<TranscodeType> clone() {
    return (app.download.GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public t2.a_2 x(com.bumptech.glide.g_2 value) {
    return (app.download.GlideRequestBuilder)
            super.x(value);
  }

  @Override
  public t2.a_2 z(b2.g_2 key,
                                        Object value) {
    return (app.download.GlideRequestBuilder)
            super.z(key, value);
  }

  @Override
  public t2.a_2 u(int first, int second) {
    return (app.download.GlideRequestBuilder)
            super.u(first, second);
  }

  @Override
  public t2.a_2 v(int value) {
    return (app.download.GlideRequestBuilder)
            super.v(value);
  }

  @Override
  public t2.a_2 w(Drawable drawable) {
    return (app.download.GlideRequestBuilder)
            super.w(drawable);
  }

  @Override
  public t2.a_2 k(Drawable drawable) {
    return (app.download.GlideRequestBuilder)
            super.k(drawable);
  }

  @Override
  public t2.a_2 j(int value) {
    return (app.download.GlideRequestBuilder)
            super.j(value);
  }

  /**
   * Forwards to the superclass I_2 rather than b, so passing options here has the same effect as
   * calling I_2.
   */
  @Override
  public t2.a_2 b(t2.a_2 options) {
    return (app.download.GlideRequestBuilder)
            super.I_2(options);
  }

  /**
   * Delegates to the inherited D with true as its second argument and casts what D returns.
   */
  @Override
  public t2.a_2 C(b2.l_2 value) {
    return (app.download.GlideRequestBuilder)
            this.D(value, true);
  }

  @Override
  public t2.a_2 A(b2.e_2 value) {
    return (app.download.GlideRequestBuilder)
            super.A(value);
  }

  @Override
  public t2.a_2 G(boolean flag) {
    return (app.download.GlideRequestBuilder)
            super.G(flag);
  }

  @Override
  public t2.a_2 B(boolean flag) {
    return (app.download.GlideRequestBuilder)
            super.B(flag);
  }

  @Override
  public t2.a_2 f(Class type) {
    return (app.download.GlideRequestBuilder)
            super.f(type);
  }

  /**
   * Q and P share the inherited R, so a String and any other Object reach the builder through the
   * same path.
   */
  @Override
  public RequestBuilder Q(String value) {
    return (app.download.GlideRequestBuilder)
            this.R(value);
  }

  @Override
  public RequestBuilder P(Object value) {
    return (app.download.GlideRequestBuilder)
            this.R(value);
  }

  @Override
  public RequestBuilder H(t2.e_2 value) {
    return (app.download.GlideRequestBuilder)
            super.H(value);
  }

  @Override
  public RequestBuilder I_2(t2.a_2 options) {
    return (app.download.GlideRequestBuilder)
            super.I_2(options);
  }

  @Override
  public t2.a_2 i(k2.j_2 value) {
    return (app.download.GlideRequestBuilder)
            super.i(value);
  }

  @Override
  public t2.a_2 g(d2.k_2 value) {
    return (app.download.GlideRequestBuilder)
            super.g(value);
  }

  /**
   * Passes the drawable to the inherited R, then applies to that builder the options produced by
   * t2.f_2.I(d2.k_2.b), so each builder made by O carries those options.
   */
  @Override
  public RequestBuilder O(Drawable drawable) {
    return (app.download.GlideRequestBuilder)
            this.R(drawable)
            .I_2(
                    t2.f_2
                            .I(d2.k_2.b));
  }
}
