/*
 * Fetches a zipped speech model archive through the app's downloader service and unpacks it,
 * reporting the outcome to the listener inherited from the base provider. startDownload shows a
 * toast on the UI thread, then sends a non-resumable request and a ResultReceiver to
 * DownloaderService. When the receiver fires, it looks up the result by request id and unzips the
 * returned stream asynchronously, and this object receives the unzip callbacks. The listener gets
 * onFilesReady after a successful unzip, and onFilesFailed when the file or stream is missing or
 * the unzip fails; with a null listener the outcome is dropped.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.sphinx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.speech.DebugLog;
import pl.lorletix.pelnodex.mobi.android.speech.engine.sphinx.files.SphinxFileProviderBase;
import pl.lorletix.pelnodex.mobi.android.common.services.downloader.DownloadRequest;
import pl.lorletix.pelnodex.mobi.android.common.services.downloader.DownloadResult;
import me.ixnobex.sdk.downloader.DownloaderStatusType;
import pl.lorletix.pelnodex.mobi.android.common.services.downloader.DownloaderService;
import app.util4.ZipUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

public class NetworkSphinxFileProvider extends SphinxFileProviderBase implements ZipUtils.UnzipCallback  {

	private Context context;
	private ResultReceiver resultReceiver;
	/**
	 * Set once in the constructor and passed as the download destination path.
	 */
	private File modelDir;
	
	public NetworkSphinxFileProvider(Context context) {
		this.context = context;
		modelDir = context.getDir("sphinx", Context.MODE_PRIVATE); 
	}
	
	@Override
	public void startDownload() {
		// The toast is posted to the UI thread instead of being shown on the calling thread.
		UiThread.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, R.string.sphinx_downloading_in_progress, Toast.LENGTH_SHORT).show();
			}
		});
		DownloadRequest request = new DownloadRequest("http://downloads.example", "sphinx.zip", "_app/other/sphinx/", modelDir.getPath());
		request.setResumable(false);
		request.toString();
		// Kept in a field only so cleanup can drop it; the receiver keeps the request so it can
		// look up the result by id.
		resultReceiver = new DownloadResultReceiver(request);
		Intent intent = new Intent(context, DownloaderService.class);
		intent.setAction("actionDownload");
		intent.putExtra("downloadRequest", request);
		intent.putExtra("extraResultReceiver", resultReceiver);
		context.startService(intent);
	}

	class DownloadResultReceiver extends ResultReceiver {

		private DownloadRequest downloadRequest;
		
		public DownloadResultReceiver(DownloadRequest request) {
			// With a null Handler, onReceiveResult is not posted to a looper but runs on whichever
			// thread delivers the result.
			super(null);
			downloadRequest = request;
		}
		
		@Override
		protected void onReceiveResult(int resultCode, final Bundle resultData) {
			DebugLog.log("SpeechRecognition - NetworkSphinxFileProvider - onReceiveResult - listener: " + listener);
			// The bundle is ignored and the result is fetched from DownloaderService by id; when
			// nothing comes back, the listener hears nothing at all.
			final DownloadResult result = DownloaderService.takeResult(downloadRequest.getRequestId());
			if (result != null) {
				if (listener != null) {
					// Any status except ERROR_NO_FILE counts as success only when a stream is
					// present.
					if (result.getStatus() != DownloaderStatusType.ERROR_NO_FILE) {
						if (result.getInputStream() != null)
							unpackModel(result.getInputStream());
						else
							listener.onFilesFailed();
					} else 
						listener.onFilesFailed();
				}
			}
		}
		
	}
	
	private void unpackModel(final InputStream is) {
		AppLog.debug("Speech - NetworkSphinxFileProvider - onDownloadSuccess");
		// Unzips off the caller's thread; the result comes back through onUnzipSucceeded or
		// onUnzipFailed on this provider.
		ZipUtils.unzipAsync(is, getUnpackDir(), NetworkSphinxFileProvider.this);
	}
	
	@Override
	public File getModelDir() {
		// Fetches the same private directory again rather than returning modelDir.
		return context.getDir("sphinx", Context.MODE_PRIVATE);
	}

	@Override
	public void onUnzipSucceeded(File unpackedPath) {
		AppLog.debug("Speech - NetworkSphinxFileProvider - onUnpackSuccess - " + listener);
		if (listener != null) {
			listener.onFilesReady();
		}
	}

	@Override
	public void onUnzipFailed() {
		AppLog.debug("Speech - NetworkSphinxFileProvider - onUnpackFail - " + listener);
		if (listener != null) {
			listener.onFilesFailed();
		}
	}
	
	@Override
	public void cleanup() {
		super.cleanup();
		resultReceiver = null;
	}
	
}
