/*
 * Polls the system DownloadManager for one download id each time it receives a value, reading from
 * the matching row the bytes received so far and the total size. The two counts and an integer
 * percentage go into Ref.ObjectRef holders passed in at construction. Any other code given the
 * same holders, such as a ProgressNotifier, sees the latest figures.
 */
package app.download;

import android.app.DownloadManager;
import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;

public final class DownloadProgressTask implements Consumer {
  public final long downloadId;

  public final DownloadManager downloadManager;

  public final Ref.ObjectRef bytesDownloaded;

  public final Ref.ObjectRef bytesTotal;

  public final Ref.ObjectRef percent;

  @Override 
  public final void accept(Object value) {
    long downloadId = this.downloadId;

    DownloadManager downloadManager = this.downloadManager;

    Ref.ObjectRef bytesDownloaded = this.bytesDownloaded;

    Ref.ObjectRef bytesTotal = this.bytesTotal;

    Ref.ObjectRef percent = this.percent;

    Long it = (Long) value;

    Intrinsics.checkNotNullParameter(downloadManager, "$downloadManager");

    Intrinsics.checkNotNullParameter(bytesDownloaded, "$bytesDownloaded");

    Intrinsics.checkNotNullParameter(bytesTotal, "$bytesTotal");

    Intrinsics.checkNotNullParameter(percent, "$percent");

    // Filtering by id limits the cursor to at most the row for this download, and the cursor is
    // closed on both exit paths.
    DownloadManager.Query q = new DownloadManager.Query();

    q.setFilterById(downloadId);

    Cursor cursor = downloadManager.query(q);

    Intrinsics.checkNotNullExpressionValue(cursor, "downloadManager.query(q)");

    // With no row for this id, as after the download was cancelled, nothing is read.
    if (!cursor.moveToFirst()) {
      cursor.close();
      // The holders keep whatever values they held before this call.
      return;
    }

    bytesDownloaded.element =
            cursor.getInt(
                    cursor.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

    bytesTotal.element =
            cursor.getInt(
                    cursor.getColumnIndex(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

    Object downloaded = bytesDownloaded.element;

    Intrinsics.checkNotNull(downloaded);

    // Multiplying by 100 before the integer division keeps the result. For 512 of 2048 bytes this
    // gives 51200 / 2048 = 25, while 512 / 2048 * 100 would give 0. A total of 0 makes this long
    // division throw ArithmeticException.
    long progress =
            ((Number) downloaded).longValue() * 100L;

    Object total = bytesTotal.element;

    Intrinsics.checkNotNull(total);

    percent.element =
            (int) (progress / ((Number) total).longValue());

    cursor.close();
  }

  public DownloadProgressTask(long downloadId,
                              DownloadManager downloadManager,
                              Ref.ObjectRef bytesDownloaded,
                              Ref.ObjectRef bytesTotal,
                              Ref.ObjectRef percent) {
    this.downloadId = downloadId;
    this.downloadManager = downloadManager;
    this.bytesDownloaded = bytesDownloaded;
    this.bytesTotal = bytesTotal;
    this.percent = percent;
  }
}
