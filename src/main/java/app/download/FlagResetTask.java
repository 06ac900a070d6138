package app.download;

import db.i_2;

import pd.c_2;

  public final class FlagResetTask implements c_2 {
  public final int mode;

  public final app.download.Paginator owner;

  // Mode 0 ignores the value; any other mode receives a Throwable. Both clear the loading flag.
  @Override public final void d(Object value) {
    // In the default branch the cast throws ClassCastException on a non-Throwable value, before
    // loading is cleared.
    switch (this.mode) { case 0: app.download.Paginator owner = this.owner; i_2.t(owner, "this$0"); owner.loading = false; return; default: owner = this.owner; Throwable error = (Throwable) value; i_2.t(owner, "this$0"); owner.loading = false; return;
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
