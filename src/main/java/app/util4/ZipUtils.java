/*
 * Extracts a zip stream into a directory, either on the calling thread with a boolean result or on
 * a new thread that reports through UnzipCallback. Each entry's path is checked to resolve inside
 * the target directory before anything is written for it. An entry that fails the check, or any
 * other IOException, ends the whole extraction with false, and files already written stay in
 * place.
 */
package app.util4;

import app.log2.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

	public static boolean unzip(final InputStream inputStream, final File destDir) {
		// Closing the ZipInputStream also closes the caller's stream, on success or failure.
		try (ZipInputStream zis = new ZipInputStream(inputStream)) {
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int count;

				File outFile = new File(destDir, entry.getName());
				// entries must not be written outside the target directory
				if (!outFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
					// The separator added to the prefix keeps a sibling directory whose name
					// merely starts with the target's name from passing, and an entry resolving to
					// the target itself fails too.
					throw new IOException("Zip entry outside target directory: " + entry.getName());
				}
				if (entry.isDirectory()) {
					outFile.mkdirs();
					continue;
				}
				// Parent directories are created here because an entry's directory entry may be
				// missing or may come after it.
				outFile.getParentFile().mkdirs();
				try (FileOutputStream fos = new FileOutputStream(outFile)) {

				// Each read of up to 1024 bytes is copied into baos, written to the file and
				// cleared, so only one chunk is held at a time.
				while ((count = zis.read(buffer)) != -1) {
					baos.write(buffer, 0, count);
					byte[] bytes = baos.toByteArray();
					fos.write(bytes);
					baos.reset();
				}
				}
				zis.closeEntry();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			AppLogger.logDebug("LectorDownloadTask exception while unpacking " + e.toString());
		}
		return false;
	}

	/**
	 * Returns at once; the result reaches the caller only through listener.
	 */
	public static void unzipAsync(final InputStream is, final File destDir, UnzipCallback listener) {
		Thread thread = new UnzipThread(is, destDir, listener);
		thread.start();
	}

	public static class UnzipThread extends Thread {

		private InputStream input;
		private File outDir;
		private UnzipCallback listener;

		public UnzipThread(InputStream is, File outDir, UnzipCallback listener) {
			this.input = is;
			this.outDir = outDir;
			this.listener = listener;
		}

		@Override
		public void run() {
			// Both callbacks are invoked on this worker thread, not on the thread that called
			// unzipAsync.
			boolean unzipped = unzip(input, outDir);
			if (unzipped) {
				listener.onUnzipSucceeded(outDir);
			} else {
				listener.onUnzipFailed();
			}
		}

	}

	public interface UnzipCallback {

		public void onUnzipFailed();

		public void onUnzipSucceeded(File extractDir);
	}

}
