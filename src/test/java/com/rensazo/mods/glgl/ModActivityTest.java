/*
 * Drives MainActivity and ModActivity under Robolectric to check four things: the preview of a
 * tapped mod, the download mode that Next opens, the rate prompt and its buttons, and a mod that
 * is absent from the catalogue. The helpers chain together. openPreviewFromStart taps the first
 * launcher row and opens the Intent that tap started. openDownloadModeFromStart clicks Next on
 * that preview and opens the Intent that click started. Within one test, a second trip into
 * download mode shows no prompt, so the prompt's shown-once state outlives the activity that
 * showed it.
 */
package com.rensazo.mods.glgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norrito.animmods.R;
import com.rensazo.mods.glgl.mod.Mod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launcher's list, the mod preview and the download mode that Next opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ModActivityTest {

    /**
     * getNextStartedActivity removes the Intent it returns from the shadow's queue, so each call
     * takes the next one, and it gives null once nothing more was started.
     */
    static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static ModActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // bound and any dialog shown during startup exists before the test looks.
        return Robolectric.buildActivity(ModActivity.class, intent).setup().get();
    }

    /** The first mod of the catalogue, opened from the launcher as a user taps it. */
    static ModActivity openPreviewFromStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.recycler_view);
        // The catalogue is expected to hold three mods; every Dragon Mounts value asserted later
        // depends on row 0 being that mod.
        assertEquals(3, list.getAdapter().getCount());
        // A null view with position 0 and id 0 is enough to fire the list's item-click listener as
        // a tap on the first row.
        list.performItemClick(null, 0, 0);
        Intent intent = nextStarted(main);
        assertEquals(ModActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    static ModActivity openDownloadModeFromStart() {
        ModActivity preview = openPreviewFromStart();
        preview.next.performClick();
        Intent intent = nextStarted(preview);
        // A default of true makes this fail when the extra is missing, so the preview must set
        // next to false explicitly.
        assertEquals(false, intent.getBooleanExtra("next", true));
        return open(intent);
    }

    static String action(ModActivity activity, int row) {
        // Rows are counted as child views of layoutDownloads, and each row is expected to carry an
        // item_action TextView.
        return ((TextView) activity.layoutDownloads.getChildAt(row).findViewById(R.id.item_action)).getText().toString();
    }

    @Test
    public void startOpensPreviewOfTappedMod() {
        ModActivity activity = openPreviewFromStart();

        assertEquals("Dragon Mounts", activity.getSupportActionBar().getTitle());
        assertEquals("Dragon Mounts", activity.textTitle.getText().toString());
        assertEquals("1.20+", activity.textMcVercion.getText().toString());
        assertEquals("Addons", activity.textType.getText().toString());
        assertEquals("1520", activity.textDownloads.getText().toString());
        assertTrue(activity.textText.getText().toString().startsWith("Tame and ride dragons."));
        assertEquals(2, activity.layoutImages.getChildCount());
        assertEquals(View.VISIBLE, activity.next.getVisibility());
        assertEquals(View.GONE, activity.layoutDownloads.getVisibility());
        // Preview mode must not show the rate prompt; only download mode does.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void nextShowsRowsRatePromptOnceMoreModsAndUp() {
        ModActivity activity = openDownloadModeFromStart();

        assertEquals(View.GONE, activity.next.getVisibility());
        assertEquals(View.VISIBLE, activity.layoutDownloads.getVisibility());
        assertEquals(2, activity.layoutDownloads.getChildCount());
        assertEquals("DOWNLOAD", action(activity, 0));
        assertEquals("DOWNLOAD", action(activity, 1));

        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An AlertDialog button posts its dismissal to the main looper, so isShowing stays true
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!rate.isShowing());
        Intent store = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market scheme targets the store app; the web fallback is covered by
        // rateWithoutStoreAppOpensWebPage.
        assertEquals("market://details?id=com.norrito.animmods", store.getDataString());

        // Clearing the latest dialog makes the null below prove that no new prompt appeared,
        // rather than finding the earlier one.
        ShadowAlertDialog.reset();
        ModActivity again = openDownloadModeFromStart();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        again.moremods.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        // More mods both starts the launcher and finishes this activity, so going back does not
        // return here.
        assertTrue(again.isFinishing());

        ModActivity up = openDownloadModeFromStart();
        // android.R.id.home is the Up button; choosing it finishes the activity.
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }

    @Test
    public void rateCancelClosesPromptAndStartsNothing() {
        ModActivity activity = openDownloadModeFromStart();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!rate.isShowing());
        // A null here means Cancel queued no Intent at all.
        assertNull(nextStarted(activity));
    }

    @Test
    public void rateWithoutStoreAppOpensWebPage() {
        String web = "https://play.google.com/store/apps/details?id=com.norrito.animmods";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https page resolves to an activity. With checkActivities on, starting the
        // market Intent throws ActivityNotFoundException, and the test expects the activity to
        // recover by starting the web page instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ModActivity activity = openDownloadModeFromStart();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, nextStarted(activity).getDataString());
    }

    @Test
    public void modMissingFromCatalogueShowsHeaderOnly() {
        // This mod has no catalogue entry, so only what the Mod itself carries can reach the
        // screen.
        Mod unknown = new Mod("Lost Mod", "1.16", "Maps", "", "3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ModActivity.showActivity(main, unknown);
        Intent intent = nextStarted(main);
        // Copying the Intent from showActivity and adding next=false skips the preview and opens
        // download mode directly.
        ModActivity activity = open(new Intent(intent).putExtra("next", false));

        assertEquals("Lost Mod", activity.textTitle.getText().toString());
        assertEquals("Maps", activity.textType.getText().toString());
        // With no catalogue match there are no download rows or images, yet the title and type
        // still come from the Mod passed in.
        assertEquals(0, activity.layoutDownloads.getChildCount());
        assertEquals(0, activity.layoutImages.getChildCount());
    }
}
