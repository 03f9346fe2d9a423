/*
 * Posts one custom-layout notification each time the job runs, showing one of eight mods in turn.
 * onCreate loads the default shared preferences, and onStartJob then creates the channel on newer
 * devices and posts what buildNotification returns. buildNotification reads the stored
 * "mod_position", picks that mod's title and image, reports the title as an analytics event, and
 * stores the position for the next run. The preference is the only state carried between runs, so
 * positions go 1, 2, … 8, 1 across successive jobs.
 */
package com.rensazo.mods.glgl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.yandex.metrica.YandexMetrica;
import com.norrito.animmods.R;

import java.util.HashMap;
import java.util.Map;

public class JobSchedulerService extends JobService {
    /**
     * Time shown on the notification. It is stamped on the first buildNotification call of this
     * service instance and reused on later calls.
     */
    private long mNotificationPostTime = 0L;

    /**
     * The same id creates the channel and builds the notification, so both must stay in step for
     * the notification to land in this channel on API 26+.
     */
    public static final String CHANNEL_ID = "fast_channel_02";
    public NotificationManagerCompat notificationManager;
    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // buildNotification reads this, so it must be set before any job starts; onCreate runs
        // before onStartJob.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("tr","start job");
        notificationManager = NotificationManagerCompat.from(this);
        // NotificationChannel exists only from API 26, so older devices skip this and post without
        // a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // The fixed id 0 makes each run replace the previous notification instead of adding
        // another.
        notificationManager.notify(0, buildNotification().build());
        // The work is done by now, so returning false reports the job as finished.
        return false;
    }


    /**
     * Registers a high-importance channel that shows a badge. Repeating the call with the same id
     * on later runs does not create a second channel.
     */
    private void createNotificationChannel() {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String description = "Fast";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, description, importance);
        mChannel.setShowBadge(true);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    public NotificationCompat.Builder buildNotification() {
        // Intent
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra("badge", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras rather than creating a new one per run.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Zero means no time has been stamped yet, so only the first build of this instance sets
        // it.
        if(mNotificationPostTime == 0) {
            mNotificationPostTime = System.currentTimeMillis();
        }
        String title = "";
        RemoteViews  contentView = new RemoteViews(getPackageName(), R.layout.layout_notification);

        // The stored value is the last shown position, with 0 meaning none. Adding 1 gives the one
        // to show now: stored 0 shows mod 1, and stored 7 shows mod 8.
        int position = preferences.getInt("mod_position", 0)+1;

        Map<String, Object> attributes  = new HashMap<>();

        // Each case fills the layout with matching text and image resources. A position outside
        // 1..8 matches no case and leaves the title empty.
        switch (position){
            case 1:
                title = getString(R.string.title_mod_1);
                contentView.setTextViewText(R.id.item_title, title);
                contentView.setImageViewResource(R.id.item_image, R.drawable.mod_1);
                break;
            case 2:
                title =getString(R.string.title_mod_2);
                contentView.setTextViewText(R.id.item_title, title);
                contentView.setImageViewResource(R.id.item_image, R.drawable.mod_2);
                break;
            case 3:
                title = getString(R.string.title_mod_3);
                contentView.setTextViewText(R.id.item_title, title);
                contentView.setImageViewResource(R.id.item_image, R.drawable.mod_3);
                break;
            case 4:
                title = getString(R.string.title_mod_4);
                contentView.setTextViewText(R.id.item_title, title);
                contentView.setImageViewResource(R.id.item_image, R.drawable.mod_4);
                break;
            case 5:
                title = getString(R.string.title_mod_5);
                contentView.setTextViewText(R.id.item_title, title);
                contentView.setImageViewResource(R.id.item_image, R.drawable.mod_5);
                break;
            case 6:
                title = getString(R.string.title_mod_6);
                contentView.setTextViewText(R.id.item_title, title);
                contentView.setImageViewResource(R.id.item_image, R.drawable.mod_6);
                break;
            case 7:
                title = getString(R.string.title_mod_7);
                contentView.setTextViewText(R.id.item_title, title);
                contentView.setImageViewResource(R.id.item_image, R.drawable.mod_7);
                break;

            case 8:
                title = getString(R.string.title_mod_8);
                contentView.setTextViewText(R.id.item_title, title);
                contentView.setImageViewResource(R.id.item_image, R.drawable.mod_8);
                break;
        }
        // The chosen title goes out as the "name" attribute of "mod_event", so it is empty when no
        // case matched.
        attributes.put("name", title);
        YandexMetrica.reportEvent("mod_event", attributes);
        // After mod 8 the counter resets so the next run reads 0 and shows mod 1 again.
        if(position == 8){
            position = 0;
        }

        // apply writes in the background, but the new value can be read at once by the next run in
        // this process.
        preferences.edit().putInt("mod_position", position).apply();

        // The custom view replaces the standard content. Tapping opens MainActivity through the
        // pending intent and dismisses the notification, and the defaults add sound and vibration.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setCustomContentView(contentView)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setWhen(mNotificationPostTime);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
       // Returning true asks the system to reschedule the job if it is stopped early.
       return true;
    }
}
