/*
 * Checks the notification job twice: as App schedules it at start, and when run directly. Each run
 * posts notification 0 for the next of eight mods, stores the position, logs an event and links to
 * MainActivity.
 */
package com.rensazo.mods.glgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.norrito.animmods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The notification job that the app schedules at start.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSchedulerServiceTest {

    @Test
    public void startSchedulesPeriodicJob() {
        // Robolectric creates App before each test, so its onCreate has already scheduled exactly
        // one job.
        List<JobInfo> jobs = ((JobScheduler) App.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(JobSchedulerService.class.getName(), jobs.get(0).getService().getClassName());
        assertTrue(jobs.get(0).isPeriodic());
    }

    @Test
    public void nineRunsStepThroughEightModsThenWrap() {
        App app = App.getInstance();
        int[] titles = {R.string.title_mod_1, R.string.title_mod_2, R.string.title_mod_3, R.string.title_mod_4,
                R.string.title_mod_5, R.string.title_mod_6, R.string.title_mod_7, R.string.title_mod_8, R.string.title_mod_1};
        int[] images = {R.drawable.mod_1, R.drawable.mod_2, R.drawable.mod_3, R.drawable.mod_4,
                R.drawable.mod_5, R.drawable.mod_6, R.drawable.mod_7, R.drawable.mod_8, R.drawable.mod_1};
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int run = 0; run < 9; run++) {
            // Each run gets a new service instance, so the position has to come from shared
            // preferences; false means the job has no remaining work.
            assertFalse(Robolectric.buildService(JobSchedulerService.class).create().get().onStartJob(null));

            // Id 0 is read on every run, so each post is expected to replace the previous one.
            Notification notification = shadowOf(manager).getNotification(0);
            assertEquals(JobSchedulerService.CHANNEL_ID, notification.getChannelId());
            // The RemoteViews are inflated to inspect the title and image actually shown.
            View view = notification.contentView.apply(app, new FrameLayout(app));
            String title = app.getString(titles[run]);
            assertEquals(title, ((TextView) view.findViewById(R.id.item_title)).getText().toString());
            ImageView image = view.findViewById(R.id.item_image);
            assertEquals(images[run], shadowOf(image.getDrawable()).getCreatedFromResId());
            // This stores the next index: after run 0 it is 1, and after run 7 it is 8 % 8 = 0,
            // which is why run 8 shows mod 1 again.
            assertEquals((run + 1) % 8, PreferenceManager.getDefaultSharedPreferences(app).getInt("mod_position", -1));
            List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("YandexMetrica");
            assertEquals("mod_event {name=" + title + "}", events.get(events.size() - 1).msg);

            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getBooleanExtra("badge", false));
        }
        // One event per run, so nine in all.
        assertEquals(9, ShadowLog.getLogsForTag("YandexMetrica").size());
    }
}
