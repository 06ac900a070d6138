/*
 * Subclass of Glide's RequestManager that hands out GlideRequestBuilder instances. m builds one
 * from the manager's t and u fields. s, t and r take a builder from o() and pass the value to its
 * P, Q or O. Options set through v always reach the superclass as GlideRequestOptions.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class GlideRequestManager extends RequestManager {

  public GlideRequestManager(Glide glide,
                      q2.h engine,
                      q2.m_2 factory,
                      Context context) {
    super(glide, engine, factory, context);
  }

  /**
   * Holds this manager's lock while the superclass applies the options, then returns this for
   * chaining.
   */
  @Override
  public RequestManager l(t2.f_2 options) {
    synchronized (this) {
      super.l(options);
    }

    return this;
  }

  // Options of another type are first copied into a GlideRequestOptions.
  @Override
  public void v(t2.f_2 requestOptions) {
    if (requestOptions instanceof app.download.GlideRequestOptions) {
      super.v(requestOptions);
    } else {
      // A fresh GlideRequestOptions receives the given options through applyOptions, and that
      // object is what the superclass is given.
      t2.f_2 options =
              (t2.f_2)
                      (new app.download.GlideRequestOptions()).applyOptions(requestOptions);
      super.v(options);
    }
  }

  @Override
  public RequestBuilder m(Class type) {
    return (app.download.GlideRequestBuilder)
            new app.download.GlideRequestBuilder(this.t, this, type, this.u);
  }

  @Override
  public RequestBuilder s(Object value) {
    return (app.download.GlideRequestBuilder)
            ((app.download.GlideRequestBuilder)
                    o())
                    .P(value);
  }

  @Override
  public RequestBuilder t(String value) {
    return (app.download.GlideRequestBuilder)
            ((app.download.GlideRequestBuilder)
                    o())
                    .Q(value);
  }

  @Override
  public RequestBuilder r(Drawable drawable) {
    return (app.download.GlideRequestBuilder)
            ((app.download.GlideRequestBuilder)
                    o())
                    .O(drawable);
  }

  @Override
  public RequestBuilder o() {
    return (app.download.GlideRequestBuilder)
            super.o();
  }

  /**
   * Builds the Bitmap builder through m, so it is a GlideRequestBuilder, then applies
   * RequestManager.D to it.
   */
  @Override
  public RequestBuilder n() {
    RequestBuilder builder =
            (app.download.GlideRequestBuilder)
                    this.m(Bitmap.class)
                            .I_2(
                                    RequestManager.D);
    return builder;
  }
}
