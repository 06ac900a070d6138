package app.download;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

  public final class FlagResetTask implements Consumer {
  public final int mode;

  public final app.download.Paginator owner;

  // Mode 0 ignores the value; any other mode receives a Throwable. Both clear the loading flag.
  @Override public final void accept(Object value) {
    // In the default branch the cast throws ClassCastException on a non-Throwable value, before
    // loading is cleared.
    switch (this.mode) { case 0: app.download.Paginator owner = this.owner; Intrinsics.checkNotNullParameter(owner, "this$0"); owner.setLoading(false); return; default: owner = this.owner; Throwable error = (Throwable) value; Intrinsics.checkNotNullParameter(owner, "this$0"); owner.setLoading(false); return;
    }
  }

  /**
   * Takes owner before mode, unlike the field order.
   */
  public FlagResetTask(Paginator owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }
}
