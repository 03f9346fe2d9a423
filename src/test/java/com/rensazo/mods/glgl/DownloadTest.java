/*
 * Robolectric tests of the download flow against a local HTTP server on port 8765 that serves
 * stubs/files. Helpers drive each step synchronously: a row tap starts DialogActivity, and answer
 * feeds back its result. answer then runs any started DownloadService directly on the test thread
 * and idles the main looper, so progress broadcasts reach the screen. Each test opens ModActivity
 * in download mode from the start screen, so the files on disk decide how its rows read.
 */
package com.rensazo.mods.glgl;

import static com.rensazo.mods.glgl.ModActivityTest.action;
import static com.rensazo.mods.glgl.ModActivityTest.nextStarted;
import static com.rensazo.mods.glgl.ModActivityTest.open;
import static com.rensazo.mods.glgl.ModActivityTest.openDownloadModeFromStart;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import fileserver.FileServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A download from the stub server, its progress on the row, done mode and the
 * install screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private HttpServer server;

    /**
     * A fresh server is started per test and stopped after it, so one test's shutdown does not
     * affect the next.
     */
    @Before
    public void startServer() throws IOException {
        server = FileServer.start(8765, new File("stubs/files"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static Intent tapAndAnswer(ModActivity activity, int row, int result) {
        activity.layoutDownloads.getChildAt(row).performClick();
        return answer(activity, result);
    }

    /** Answers the dialog that a tap opened and runs the service that ModActivity started, if any. */
    static Intent answer(ModActivity activity, int result) {
        // The answered dialog must be the activity that the tap started; any other start fails the
        // assertion.
        Intent dialog = nextStarted(activity);
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        shadowOf(activity).receiveResult(dialog, result, null);
        // Null here means ModActivity started no service, as happens with a cancelled dialog.
        Intent service = shadowOf(activity).getNextStartedService();
        if (service != null) {
            // onHandleIntent is called directly rather than through the service's worker thread,
            // so the download has finished when this returns.
            Robolectric.buildService(DownloadService.class, service).create().get().onHandleIntent(service);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return service;
    }

    /**
     * Sends a progress broadcast the way DownloadService does, letting a test show a row
     * mid-download without a real transfer.
     */
    static void sendProgress(String fileName, int progress) {
        Intent intent = new Intent("message_progress").putExtra("item", new Download(fileName, progress));
        App.getInstance().sendBroadcast(intent.setPackage(App.getInstance().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmedDownloadSavesFileThenRowOpensInstallScreenAndGame() throws IOException {
        ModActivity activity = openDownloadModeFromStart();
        activity.layoutDownloads.getChildAt(0).performClick();
        // This 40 % arrives before the dialog is answered, checking the row's loading text apart
        // from real progress.
        sendProgress("dragons.mcaddon", 40);
        assertEquals("LOADING (40 %) ", action(activity, 0));

        answer(activity, Activity.RESULT_OK);
        File file = FileUtil.getFile(activity, "dragons.mcaddon");
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/dragons.mcaddon").toPath()), Files.readAllBytes(file.toPath()));
        List<Integer> progress = new ArrayList<>();
        for (Intent broadcast : shadowOf(App.getInstance()).getBroadcastIntents()) {
            progress.add(((Download) broadcast.getSerializableExtra("item")).getProgress());
        }
        // The list includes the broadcast sent above. A value below 100 right before the final 100
        // shows that 100 is sent only once, after the file is in place.
        assertTrue(progress.size() > 2 && progress.get(progress.size() - 2) < 100);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals("OPEN!", action(activity, 0));
        assertEquals("DOWNLOAD", action(activity, 1));

        activity.layoutDownloads.getChildAt(0).performClick();
        Intent install = nextStarted(activity);
        assertEquals(ModInstallActivity.class.getName(), install.getComponent().getClassName());
        ModInstallActivity screen = Robolectric.buildActivity(ModInstallActivity.class, install).setup().get();
        assertEquals("Dragon Mounts", screen.getSupportActionBar().getTitle());
        assertEquals(1, screen.layoutDownloads.getChildCount());
        // The assertion expects both ad lists to be empty here.
        assertEquals(View.GONE, screen.templateView2.getVisibility());

        screen.layoutDownloads.getChildAt(0).performClick();
        Intent game = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals(ModActivity.mc, game.getPackage());
        assertEquals("content://com.norrito.animmods.fileprovider/mods/dragons.mcaddon", game.getDataString());
        assertTrue((game.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents that
        // no installed app handles, which reaches the toast branch.
        shadowOf(App.getInstance()).checkActivities(true);
        screen.layoutDownloads.getChildAt(0).performClick();
        assertEquals("Install the game first", ShadowToast.getTextOfLatestToast());
        // Turned off again so that later starts in this test are recorded rather than resolved.
        shadowOf(App.getInstance()).checkActivities(false);

        // A new screen derives its row states from the files on disk, so the finished download
        // persists.
        ModActivity reopened = openDownloadModeFromStart();
        assertEquals("OPEN!", action(reopened, 0));
        assertEquals("DOWNLOAD", action(reopened, 1));
    }

    @Test
    public void cancelledDialogStartsNoDownload() {
        ModActivity activity = openDownloadModeFromStart();
        assertNull(tapAndAnswer(activity, 1, Activity.RESULT_CANCELED));
        assertEquals("DOWNLOAD", action(activity, 1));
    }

    @Test
    public void failedDownloadLeavesNoFileAndRowReadsDownload() throws IOException {
        ModActivity activity = openDownloadModeFromStart();
        File file = FileUtil.getFile(activity, "dragons_skins.mcpack");
        // Replacing the server with one that serves an empty directory makes the fetch fail while
        // a service still starts.
        server.stop(0);
        server = FileServer.start(8765, Files.createTempDirectory("empty").toFile());
        assertTrue(tapAndAnswer(activity, 1, Activity.RESULT_OK) != null);
        assertFalse(file.exists());
        assertEquals("DOWNLOAD", action(activity, 1));

        // With no server at all, the connection itself fails before any byte is read.
        server.stop(0);
        tapAndAnswer(activity, 1, Activity.RESULT_OK);
        assertFalse(file.exists());
        assertFalse(new File(file.getPath() + ".part").exists());
        assertEquals("DOWNLOAD", action(activity, 1));
        // Neither failure sent any progress broadcast.
        assertTrue(shadowOf(App.getInstance()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void downloadRowWhoseFileExistsReopensInDoneMode() throws IOException {
        ModActivity activity = openDownloadModeFromStart();
        // An empty file is enough, because the row checks existence, not contents.
        new FileOutputStream(FileUtil.getFile(activity, "dragons.mcaddon")).close();
        activity.layoutDownloads.getChildAt(0).performClick();
        Intent intent = nextStarted(activity);
        assertTrue(intent.getBooleanExtra("done", false));
        // Done mode is a new ModActivity, so the current one finishes.
        assertTrue(activity.isFinishing());

        ModActivity done = open(intent);
        assertEquals(1, done.layoutDownloads.getChildCount());
        assertEquals("OPEN!", action(done, 0));
        assertEquals(View.VISIBLE, done.textComplete.getVisibility());
        assertEquals(View.GONE, done.layoutImages.getVisibility());
        assertEquals(View.GONE, done.templateView.getVisibility());
    }

    @Test
    public void dialogReturnsOkOnlyWhenConfirmed() {
        Intent intent = new Intent(App.getInstance(), DialogActivity.class)
                .putExtra("item", ModParser.Companion.getMods(App.getInstance()).get(0));
        DialogActivity confirm = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        confirm.findViewById(com.norrito.animmods.R.id.button_install).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());

        // A new dialog is built for this case because the first one has already finished.
        DialogActivity cancel = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        cancel.findViewById(com.norrito.animmods.R.id.later).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
        assertTrue(cancel.isFinishing());
    }
}
