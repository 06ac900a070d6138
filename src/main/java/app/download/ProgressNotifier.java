package app.download;

import db.i_2;

import je.a_2;

import od.b_2;

import pd.c_2;

import runtime.collections.t_2;

/**
 * Publishes the percent from the shared holder and, once downloaded equals total, ends the
 * tracking.
 */
public final class ProgressNotifier implements c_2 {
  public final app.download.UpdateDownloader owner;

  public final t_2 percent;

  public final t_2 bytesTotal;

  public final t_2 bytesDownloaded;

  @Override public final void d(Object value) {
    app.download.UpdateDownloader owner = this.owner;

    t_2 percent = this.percent;

    t_2 bytesTotal = this.bytesTotal;

    t_2 bytesDownloaded = this.bytesDownloaded;

    Long it = (Long) value;

    i_2.t(owner, "this$0");

    i_2.t(percent, "$percent");

    i_2.t(bytesTotal, "$bytesTotal");

    i_2.t(bytesDownloaded, "$bytesDownloaded");

    a_2<Integer> progress =
            owner.progress;

    Object object = percent.t;

    i_2.r(object);

    int num =

            ((Number) object).intValue();

    // Sent on every call, including the final one that reaches completion.
    progress
            .h(num);

    // The download is finished once all bytes have arrived.
    if (i_2.i(bytesTotal.t, bytesDownloaded.t)) {
      // The disposable may be null; downloadId is cleared either way.
      b_2 disposable =
              owner.disposable;

      if (disposable != null) {
        disposable.e();
      }

      owner.downloadId = null;
    }
  }

  public ProgressNotifier(app.download.UpdateDownloader owner,
                          t_2 percent,
                          t_2 bytesTotal,
                          t_2 bytesDownloaded) {
    this.owner = owner;
    this.percent = percent;
    this.bytesTotal = bytesTotal;
    this.bytesDownloaded = bytesDownloaded;
  }
}
