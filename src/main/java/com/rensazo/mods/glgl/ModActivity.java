/*
 * Shows one mod's details and download entries, fills a native-ad slot, and follows download
 * progress. The "next" and "done" extras pick one of three modes. The first is a preview with a
 * Next button, the second a download list with a rating prompt, and the third a completed view
 * listing only downloaded files. A tap on a download row calls install, which either reopens this
 * screen in completed mode or asks DialogActivity for confirmation. A confirmed result starts
 * DownloadService, whose "message_progress" broadcasts update the matching row. The mod and
 * position fields carry the chosen download across that round trip and across recreation.
 */
package com.rensazo.mods.glgl;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rensazo.mods.glgl.mod.Image;
import com.rensazo.mods.glgl.mod.Mod;
import com.varunjohn1990.iosdialogs4android.IOSDialog;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.norrito.animmods.R;

import java.io.File;
import java.util.List;

public class ModActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.item_type)
    TextView textType;

    @BindView(R.id.item_mc_version)
    TextView textMcVercion;

    @BindView(R.id.item_image)
    ImageView imageView;

    @BindView(R.id.item_downloads)
    TextView textDownloads;

    @BindView(R.id.item_rating_count)
    TextView textRating;

    @BindView(R.id.item_text)
    TextView textText;

    @BindView(R.id.item_title)
    TextView textTitle;

    @BindView(R.id.item_ref)
    TextView textRef;

    @BindView(R.id.layout_images)
    LinearLayout layoutImages;

    @BindView(R.id.layout_downloads)
    LinearLayout layoutDownloads;

    @BindView(R.id.button_next)
    Button next;

    @BindView(R.id.my_template)
    TemplateView templateView;

    @BindView(R.id.item_complete)
    TextView textComplete;

    @BindView(R.id.layout_top)
    LinearLayout layoutTop;

    @BindView(R.id.button_more)
    Button moremods;

    /**
     * Mod from the launch intent, swapped for the fuller parsed mod when ModParser returns one. It
     * is passed on by the Next button, the completed-mode relaunch and the OPEN action after a
     * download.
     */
    private Mod item;
    /**
     * Assigned in install() and kept across recreation. The receiver and onActivityResult read
     * this field, so progress broadcasts are ignored until a download has been started.
     */
    private Mod mod;
    /**
     * Index of the download row picked in install. It is saved with mod so onActivityResult starts
     * the right file after recreation.
     */
    private int position;
    /**
     * Created at the end of onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;

    /**
     * Set to true in onCreate only when the package named by mc is installed.
     */
    private boolean mc_version = false;
    static final String mc = "com.mojang.minecraftpe";
    private final int PERMISSION_KAY = 155;
    private List<String> permissionList;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * From the "next" extra, which defaults to true, so a plain launch opens the preview mode.
     */
    boolean typeNext = true;
    /**
     * From the "done" extra; true selects the completed view.
     */
    private boolean done = false;
    private SharedPreferences preferences;

    /**
     * Sets neither "next" nor "done", so the screen opens in preview mode.
     */
    public static void showActivity(Context context, Mod item){
        Intent intent = new Intent(context, ModActivity.class);
        intent.putExtra("mod", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().showInter(this);
        setContentView(R.layout.activity_mod);
        // Binding looks views up in the decor view, so it has to follow setContentView.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Restores the download choice so a dialog result that arrives after recreation still has
        // a mod and index to start.
        if (savedInstanceState != null) {
            mod = (Mod) savedInstanceState.getSerializable("mod");
            position = savedInstanceState.getInt("position");
        }

        // Not null here only because setSupportActionBar was given the toolbar just above.
        final ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Reopens this screen in download-list mode with the current item. The item is read when
        // the button is clicked, so it is the parsed mod if one replaced it. CLEAR_TOP with the
        // standard launch mode replaces the preview instance with a new one.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModActivity.this, ModActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mod", item);
                intent.putExtra("next", false);
                startActivity(intent);
            }
        });

        // item must be present, because its getters are called below without a null check.
        item = (Mod) getIntent().getSerializableExtra("mod");
        typeNext = getIntent().getBooleanExtra("next", true);
        done = getIntent().getBooleanExtra("done", false);

        // With next=true: preview. With next=false and done=false: download list, rating prompt
        // and "more" button. With next=false and done=true: completed view.
        if(typeNext){
            next.setVisibility(View.VISIBLE);
            layoutDownloads.setVisibility(View.GONE);

        }else{
            next.setVisibility(View.GONE);
            if(!done){
                showRate();
                layoutDownloads.setVisibility(View.VISIBLE);
                moremods.setVisibility(View.VISIBLE);
            }else{
                // Completed view hides the ad, header, screenshots and description, leaving the
                // completion text and the download list.
                templateView.setVisibility(View.GONE);
                textComplete.setVisibility(View.VISIBLE);
                layoutTop.setVisibility(View.GONE);
                layoutDownloads.setVisibility(View.VISIBLE);
                layoutImages.setVisibility(View.GONE);
                textText.setVisibility(View.GONE);
            }

        }

        // Returns to MainActivity with the "mods" extra and closes this screen.
        moremods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("mods", true);
                startActivity(intent);
                finish();
            }
        });

        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // mc_version false.
        try {
            getPackageManager().getPackageInfo(mc, 0);
            mc_version = true;
        } catch (PackageManager.NameNotFoundException ignore) {
        }


        getSupportActionBar().setTitle(item.getTitle());

        textTitle.setText(item.getTitle());
        textMcVercion.setText(item.getSupport());
        textType.setText(item.getCategory());
        imageLoader.displayImage(item.getImage(), imageView);

        textDownloads.setText(item.getRates());
        // Returns a fuller Mod or null. With null, only the header fields above come from the
        // intent's item, and no description, screenshots or download rows are filled.
        final Mod mod =  ModParser.Companion.getModIfContains(item, getApplicationContext());
        if (mod != null) {

            // From here on, Next and the OPEN actions pass this parsed version.
            item = mod;

            textText.setText(Html.fromHtml(mod.getText()));

            layoutImages.removeAllViews();

            for (Image image : mod.getImages()) {
                ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_image, layoutImages, false);
                imageLoader.displayImage(image.getUrl(), imageView);
                layoutImages.addView(imageView);
            }


            // The list mode adds one row per download in order, which lets the receiver find a row
            // by its download index.
            layoutDownloads.removeAllViews();
            for (int i = 0; i<mod.getDownloads().size(); i++) {
                com.rensazo.mods.glgl.mod.Download download = mod.getDownloads().get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_download, layoutImages, false);
                ProgressBar progressBar = view.findViewById(R.id.progress_bar);
                TextView textDownload = view.findViewById(R.id.text_button_install);

                TextView actionText = view.findViewById(R.id.item_action);
                TextView textAdd = view.findViewById(R.id.text_add);

                textDownload.setText(download.getTitle());

                // An existing file counts as downloaded: the row shows full progress and OPEN,
                // which hands the mod to ModInstallActivity and closes this screen.
                File fileModOut = FileUtil.getFile(this, download.getFileName());
                if(fileModOut.exists()){
                    textDownload.setVisibility(View.GONE);
                    progressBar.setProgress(100);
                    actionText.setText("OPEN!");
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ModInstallActivity.showActivity(ModActivity.this, mod);
                                finish();
                            }
                        });
                }else{
                    actionText.setText("DOWNLOAD");
                    // Copied into a final local so the click listener gets this row's index, not
                    // the loop variable.
                    final int position = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                    install(mod, position);

                        }
                    });

                }

                // The completed view lists only files already on disk; the other modes list every
                // download.
                if(done && fileModOut.exists()){
                    layoutDownloads.addView(view);
                }else if(!done){
                    layoutDownloads.addView(view);
                }


            }
        }

        // Ad order: a cached Google native ad, then a cached Yandex native ad, then a fresh Google
        // load if native ads are enabled, otherwise the slot is hidden. The completed view skips
        // all of this.
        if(!done) {


            if (App.getInstance().googleNativeAd != null && App.getInstance().googleNativeAd.size() > 0) {
                 templateView.setNativeAd(App.getInstance().googleNativeAd.get(0));
            } else if (App.getInstance().yandexNativeAds.size() > 0) {
                templateView.setYandexNativeAd(App.getInstance().yandexNativeAds.get(0), this);
            } else if(App.getInstance().isNativeEnabled) {
                // The ad unit id comes from the "nativ" string resource, and a loaded ad fills the
                // template.
                AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.nativ))
                        .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                                templateView.setNativeAd(unifiedNativeAd);
                            }

                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                // Fall back to a Yandex native ad when the Google one fails
                                final NativeAdLoader nativeAdLoader = new NativeAdLoader(ModActivity.this);
                                // If this fallback also fails the template is left as it was.
                                nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
                                    @Override
                                    public void onAdLoaded(final NativeAd nativeAd) {
                                        templateView.setYandexNativeAd(nativeAd, ModActivity.this);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(final AdRequestError error) {
                                    }
                                });
                                final NativeAdRequestConfiguration nativeAdRequestConfiguration =
                                        new NativeAdRequestConfiguration.Builder("YANDEX_NATIVE_BLOCK_ID").build();
                                nativeAdLoader.loadAd(nativeAdRequestConfiguration);

                            }
                        })
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            }else{
                templateView.setVisibility(View.GONE);
            }
        }

        // Ignores broadcasts until install has set mod. A row matches when the broadcast download
        // id contains that entry's file name. For example, progress 40 sets the bar to 40 and the
        // label to "LOADING (40 %) ", and progress 100 turns the row into OPEN.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The unqualified Download here is this package's class, not the mod.Download type
                // used for the rows.
                Download download = (Download) intent.getSerializableExtra("item");
                if(download == null || download.getId() == null || ModActivity.this.mod == null
                        || ModActivity.this.mod.getDownloads() == null){
                    return;
                }

                for (int i = 0; i< ModActivity.this.mod.getDownloads().size(); i++) {
                    com.rensazo.mods.glgl.mod.Download modDownload = ModActivity.this.mod.getDownloads().get(i);
                    if(download.getId().contains(modDownload.getFileName())) {
                        View view = layoutDownloads.getChildAt(i);
                        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
                        TextView textDownload = view.findViewById(R.id.text_button_install);
                        progressBar.setProgress(download.getProgress());
                        TextView actionText = view.findViewById(R.id.item_action);
                        TextView textAdd = view.findViewById(R.id.text_add);
                        actionText.setText("LOADING (" +download.getProgress() + " %) ");
                        // Only an exact 100 switches the row; lower values just update the bar and
                        // label.
                        if(download.getProgress() == 100){
                            textDownload.setVisibility(View.GONE);
                            actionText.setText("OPEN!");
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ModInstallActivity.showActivity(ModActivity.this, item);
                                    finish();
                                }
                            });
                        }
                    }
                }
            }
        };

        // Listens only for the "message_progress" action, and RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("message_progress"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onActivityResult can still start the chosen download after the activity is
        // recreated.
        outState.putSerializable("mod", mod);
        outState.putInt("position", position);
    }

    @Override
    protected void onDestroy() {
        // The receiver was registered in onCreate; unregistering here stops it from outliving the
        // activity.
        if(receiver != null){
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Records the choice in mod and position before anything else, because onActivityResult reads
     * those fields later.
     */
    public void install(Mod item, int position) {
        this.mod = item;
        this.position = position;
        File fileModOut = FileUtil.getFile(this, item.getDownloads().get(position).getFileName());

            // An existing file skips the dialog. In list mode the screen reopens in completed
            // mode; in completed mode it just closes.
            if (fileModOut.exists()) {
                if(!done){
                    Intent intent = new Intent(ModActivity.this, ModActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("mod", this.item);
                    intent.putExtra("next", typeNext);
                    intent.putExtra("done", true);
                    startActivity(intent);

                }
                finish();
                return;
            }
        // Confirmation runs in DialogActivity under request code 100, and its result comes back to
        // onActivityResult.
        Intent dialogIntent = new Intent(this, DialogActivity.class);
        dialogIntent.putExtra("item", item);

        startActivityForResult(dialogIntent, 100);
    }
        @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 100 starts the download; a cancelled dialog does
        // nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startDownload(mod, position);
        }
    }


    /**
     * Passes the mod and download index to DownloadService, which reports progress through the
     * "message_progress" broadcast. It always returns true.
     */
    private boolean startDownload(Mod item, int position) {
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra("mod", item);
            intent.putExtra("position", position);
            startService(intent);
            return true;
    }

    private void showRate() {
        // The flag is cleared before the dialog is shown, so the prompt appears at most once while
        // app data is kept.
        if(preferences.getBoolean("show_rate", true)){
            preferences.edit().putBoolean("show_rate", false).apply();
            final IOSDialog iosDialog = new IOSDialog.Builder(this)
                    .title("Hello! ")
                    .message("I am the developer of this application." +
                            "Please take 2 seconds to rate this app. This will" +
                            " help make it better!  \u2764\uFE0F ")
                    .positiveButtonText(" Rate")
                    .negativeButtonText("Cancel")
                    .positiveClickListener(new IOSDialog.Listener() {
                        @Override
                        public void onClick(IOSDialog iosDialog) {
                            iosDialog.dismiss();
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    })
                    .negativeClickListener(new IOSDialog.Listener() {
                        @Override
                        public void onClick(IOSDialog iosDialog) {
                            iosDialog.dismiss();
                        }
                    })
                    .build();
            iosDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow just closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
