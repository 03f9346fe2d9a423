/*
 * Runs one download per intent on the IntentService worker thread, so queued requests are handled
 * one at a time. onHandleIntent picks the Download by index from the Mod extra and streams the
 * HTTP body into the .part file, broadcasting rising percentages below 100. It then renames the
 * .part file onto the final file and broadcasts 100; any IOException is logged and the .part file
 * deleted.
 */
package com.rensazo.mods.glgl;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.rensazo.mods.glgl.mod.Mod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads download "position" of "mod" on its worker thread into FileUtil.getFile, and reports
 * the progress to this app in "message_progress" broadcasts. The file is written beside its place
 * and moved there when complete, and only then is 100 reported, so a failed download leaves none.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Mod mod = (Mod) intent.getSerializableExtra("mod");
        // A missing position extra means index 0; an index beyond the mod's downloads throws
        // IndexOutOfBoundsException.
        com.rensazo.mods.glgl.mod.Download download = mod.getDownloads().get(intent.getIntExtra("position", 0));
        File file = FileUtil.getFile(this, download.getFileName());
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(download.getUrl()).openConnection();
            try {
                // Any status other than 200 becomes an IOException, so an error body is never
                // written to the part file.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // getContentLength is -1 when the server sends no length. The max below then
                // divides by 1, so progress passes 99 after the first read and no partial
                // percentage is sent.
                long length = connection.getContentLength();
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(part);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Example: with length 200000, after 8192 bytes this is 819200 / 200000 =
                        // 4. Multiplying before dividing keeps the whole percentage, and the long
                        // type keeps done * 100 from overflowing.
                        int progress = (int) (done * 100 / Math.max(length, 1));
                        // Only new, rising values below 100 are sent, so there is at most one
                        // broadcast per percentage step, and 100 is kept for after the rename.
                        if (progress < 100 && progress > last) {
                            sendProgress(download.getFileName(), progress);
                            last = progress;
                        }
                    }
                } finally {
                    in.close();
                    out.close();
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot move " + part + " to " + file);
            }
            sendProgress(download.getFileName(), 100);
        } catch (IOException e) {
            Log.e("DownloadService", "Download of " + download.getUrl() + " failed", e);
            part.delete();
        }
    }

    private void sendProgress(String fileName, int progress) {
        Intent intent = new Intent("message_progress");
        intent.setPackage(getPackageName());
        intent.putExtra("item", new Download(fileName, progress));
        sendBroadcast(intent);
    }
}
