package app.download;

import android.app.DownloadManager;
import android.database.Cursor;

import db.i_2;

import pd.c_2;

import runtime.collections.t_2;

/**
 * Each call queries the download by id and writes downloaded bytes, total bytes and percent into
 * the shared holders.
 */
public final class DownloadProgressTask implements c_2 {
  public final long downloadId;

  public final DownloadManager downloadManager;

  public final t_2 bytesDownloaded;

  public final t_2 bytesTotal;

  public final t_2 percent;

  @Override 
  public final void d(Object value) {
    long downloadId = this.downloadId;

    DownloadManager downloadManager = this.downloadManager;

    t_2 bytesDownloaded = this.bytesDownloaded;

    t_2 bytesTotal = this.bytesTotal;

    t_2 percent = this.percent;

    Long it = (Long) value;

    i_2.t(downloadManager, "$downloadManager");

    i_2.t(bytesDownloaded, "$bytesDownloaded");

    i_2.t(bytesTotal, "$bytesTotal");

    i_2.t(percent, "$percent");

    DownloadManager.Query q = new DownloadManager.Query();

    q.setFilterById(downloadId);

    Cursor cursor = downloadManager.query(q);

    i_2.s(cursor, "downloadManager.query(q)");

    // The return value is not checked; the reads below assume the query returned a row.
    cursor.moveToFirst();

    // These holders are shared with ProgressNotifier, which reads them after this runs.
    bytesDownloaded.t =
            cursor.getInt(
                    cursor.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

    bytesTotal.t =
            cursor.getInt(
                    cursor.getColumnIndex(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

    Object downloaded = bytesDownloaded.t;

    i_2.r(downloaded);

    // Multiplying by 100 before dividing keeps whole percents under integer division: 512 of 2048
    // bytes gives 51200 / 2048 = 25.
    long progress =
            ((Number) downloaded).longValue() * 100L;

    Object total = bytesTotal.t;

    i_2.r(total);

    percent.t =
            (int) (progress / ((Number) total).longValue());

    // Closed only after every column has been read.
    cursor.close();
  }

  public DownloadProgressTask(long downloadId,
                              DownloadManager downloadManager,
                              t_2 bytesDownloaded,
                              t_2 bytesTotal,
                              t_2 percent) {
    this.downloadId = downloadId;
    this.downloadManager = downloadManager;
    this.bytesDownloaded = bytesDownloaded;
    this.bytesTotal = bytesTotal;
    this.percent = percent;
  }
}
