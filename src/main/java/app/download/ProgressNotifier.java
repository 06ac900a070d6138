/*
 * On each value it receives, publishes the current percentage to the owner's progress subject.
 * Once the downloaded and total byte counts match, it disposes the owner's Disposable, if any, and
 * clears the owner's download id. It only reads the three Ref.ObjectRef holders, whose contents
 * come from whatever code writes them, such as a DownloadProgressTask given the same holders.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;

public final class ProgressNotifier implements Consumer {
  public final app.download.UpdateDownloader owner;

  public final Ref.ObjectRef percent;

  public final Ref.ObjectRef bytesTotal;

  public final Ref.ObjectRef bytesDownloaded;

  @Override public final void accept(Object value) {
    app.download.UpdateDownloader owner = this.owner;

    Ref.ObjectRef percent = this.percent;

    Ref.ObjectRef bytesTotal = this.bytesTotal;

    Ref.ObjectRef bytesDownloaded = this.bytesDownloaded;

    Long it = (Long) value;

    Intrinsics.checkNotNullParameter(owner, "this$0");

    Intrinsics.checkNotNullParameter(percent, "$percent");

    Intrinsics.checkNotNullParameter(bytesTotal, "$bytesTotal");

    Intrinsics.checkNotNullParameter(bytesDownloaded, "$bytesDownloaded");

    BehaviorSubject<Integer> progress =
            owner.getProgress();

    Object object = percent.element;

    // Before any percentage has been written, percent.element is null and this check throws
    // NullPointerException, so nothing is published.
    Intrinsics.checkNotNull(object);

    int num =

            ((Number) object).intValue();

    progress
            .onNext(num);

    // The download is finished once all bytes have arrived.
    if (Intrinsics.areEqual(bytesTotal.element, bytesDownloaded.element)) {
      Disposable disposable =
              owner.getDisposable();

      if (disposable != null) {
        disposable.dispose();
      }

      owner.setDownloadId(null);
    }
  }

  public ProgressNotifier(app.download.UpdateDownloader owner,
                          Ref.ObjectRef percent,
                          Ref.ObjectRef bytesTotal,
                          Ref.ObjectRef bytesDownloaded) {
    this.owner = owner;
    this.percent = percent;
    this.bytesTotal = bytesTotal;
    this.bytesDownloaded = bytesDownloaded;
  }
}
