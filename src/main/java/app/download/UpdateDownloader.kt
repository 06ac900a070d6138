/*
 * Downloads an update APK through the system DownloadManager. startDownload enqueues the file,
 * registers an ApkInstallReceiver to install it, and starts a 500 ms poll handled by
 * DownloadProgressTask and ProgressNotifier. cancelDownload removes the download and tears down
 * the poll and the receiver. downloadId is set while a download is on record and null otherwise,
 * and both methods check it.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class UpdateDownloader(val context: Context) {

    var downloadId: Long? = null // if null that mean that downloadinhg is not currently active

    /**
     * Being a BehaviorSubject, it hands its latest value, 0 at first, to each new subscriber.
     */
    var progress: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    var receiver: BroadcastReceiver? = null
    var disposable: Disposable? = null

    init {
        // Deletes leftover Flex_update_ files. If the directory cannot be listed, listFiles gives
        // null and nothing is deleted.
        File("${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/").listFiles()?.filter { it.name.startsWith("Flex_update_") }?.forEach {
            it.delete()
        }
    }

    fun cancelDownload() {
        downloadId?.let {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // remove also deletes any partly or fully downloaded file.
            manager.remove(it)
            disposable?.dispose()
            try {
                // ApkInstallReceiver unregisters itself after a download completes, so
                // unregistering it again throws IllegalArgumentException, which is ignored here.
                receiver?.let { receiver -> context.unregisterReceiver(receiver) }
            } catch (ignored: IllegalArgumentException) {
            }
            downloadId = null
        }
    }

    fun startDownload(downloadUrl: String, version: String) {
        // When a download is on record, its DownloadManager row is looked up, and a missing row
        // gives status -1. Only a failed, finished or missing download lets a new one start.
        downloadId?.let {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query()
            query.setFilterById(it)
            val cursor = manager.query(query)
            val status = if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                cursor.close()
                status
            } else {
                cursor.close()
                -1
            }
            // a pending, running or paused download is not started again
            if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PAUSED) return
        }
        // Example: version 3.19.0 gives Flex_update_3.19.0.apk in the external downloads
        // directory, the same prefix the init block deletes.
        val path = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/" + "Flex_update_${version}.apk"
        val uri = Uri.parse("file://${path}")
        val file = File(path)
        // The receiver installs whatever file sits at path, so an older file of the same name is
        // removed first.
        if (file.exists()) file.delete()
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
            setMimeType("application/vnd.android.package-archive")
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setVisibleInDownloadsUi(true)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle("Flex_update_${version}.apk")
            setDescription("")
            setDestinationUri(uri)
        }
        receiver = ApkInstallReceiver(path, this, uri)
        // The receiver is registered before enqueue so that the completion broadcast cannot arrive
        // before it exists.
        context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        downloadId = manager.enqueue(request)
        val finalDownloadId = downloadId!!
        disposable?.dispose()
        progress.onNext(0)
        with(manager) {
            // shared between the polling reader and the progress notifier
            val downloadedInBytes = Ref.ObjectRef<Long>()
            val totalInBytes = Ref.ObjectRef<Long>()
            val percentage = Ref.ObjectRef<Int>()
            // DownloadProgressTask runs on a computation thread every 500 ms, first after 500 ms,
            // and ProgressNotifier runs on the main thread. Both share the three holders above,
            // which start out holding null.
            disposable = Observable.interval(500, 500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                .doOnNext(
                    DownloadProgressTask(
                        finalDownloadId,
                        manager,
                        downloadedInBytes,
                        totalInBytes,
                        percentage
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ProgressNotifier(
                        this@UpdateDownloader,
                        percentage,
                        totalInBytes,
                        downloadedInBytes
                    )
                )
        }
    }
}
