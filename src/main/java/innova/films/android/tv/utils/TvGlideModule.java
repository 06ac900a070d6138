/*
 * Glide module hook that rejects a null builder and sets its field l to 6.
 */
package innova.films.android.tv.utils;

import android.content.Context;

import com.bumptech.glide.d;

import java.util.Objects;

import r2.a_2;

public class TvGlideModule extends a_2 {
    @Override
    public void a(Context context, d builder) {
        Objects.requireNonNull(builder);
        builder.l = 6;
    }
}
