/*
 * Starts the app-wide services once per process and keeps the ad state that screens read later.
 * onCreate stores the singleton, initialises the image loader, schedules the notification job if
 * none is pending, starts a Google native ad load whose failure falls back to a Yandex load, and
 * requests one interstitial. Loaded native ads accumulate in the two public lists, which
 * ModInstallActivity reads. The single interstitial slot is filled by loadInter and emptied by
 * showInter, which then reloads it.
 */
package com.rensazo.mods.glgl;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.norrito.animmods.R;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Sets up the image loader, schedules the notification job and preloads the ads that the screens
 * show: native ads (Google first, Yandex when Google has none) and one interstitial.
 */
public class App extends Application {
    /**
     * A fixed id lets onCreate find the job it scheduled in an earlier run instead of adding
     * another.
     */
    private static final int NOTIFICATION_JOB_ID = 1;
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static App instance;

    /**
     * Both ad lists fill asynchronously as ads arrive, and stay empty until then or when loading
     * fails; screens treat an empty list as no ad.
     */
    public List<com.google.android.gms.ads.nativead.NativeAd> googleNativeAd = new ArrayList<>();
    public List<NativeAd> yandexNativeAds = new ArrayList<>();
    public boolean isNativeEnabled = true;
    /**
     * Holds at most one ready interstitial; it is null while loading, after a failed load, or
     * right after it was shown.
     */
    private InterstitialAd interstitialAd;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // Scheduling only when no job with this id is pending keeps a relaunch from replacing the
        // periodic job and restarting its 12-hour period.
        if (scheduler.getPendingJob(NOTIFICATION_JOB_ID) == null) {
            scheduler.schedule(new JobInfo.Builder(NOTIFICATION_JOB_ID,
                    new ComponentName(this, JobSchedulerService.class))
                    .setPeriodic(TimeUnit.HOURS.toMillis(12))
                    .build());
        }

        new AdLoader.Builder(this, getString(R.string.nativ))
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        googleNativeAd.add(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Runs only when the Google load fails. A Yandex ad, if one loads, goes to
                        // the second list, and a Yandex failure is ignored, so no native ad is
                        // then available.
                        NativeAdLoader nativeAdLoader = new NativeAdLoader(App.this);
                        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
                            @Override
                            public void onAdLoaded(NativeAd nativeAd) {
                                yandexNativeAds.add(nativeAd);
                            }

                            @Override
                            public void onAdFailedToLoad(AdRequestError error) {
                            }
                        });
                        nativeAdLoader.loadAd(new NativeAdRequestConfiguration.Builder("YANDEX_NATIVE_BLOCK_ID").build());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        loadInter();
    }

    private void loadInter() {
        InterstitialAd.load(this, getString(R.string.inter), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Shows the loaded interstitial, if there is one, and loads the next.
     */
    public void showInter(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared before reloading because a shown interstitial cannot be shown again; a
            // second call before the new load finishes does nothing.
            interstitialAd = null;
            loadInter();
        }
    }
}
