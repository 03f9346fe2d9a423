/*
 * Lists a row for each download of the Mod passed as the mod extra whose file already exists in
 * app storage, and shows the first preloaded native ad or hides the ad area. Tapping a row passes
 * the file to one target package through a FileProvider content URI with temporary read
 * permission.
 */
package com.rensazo.mods.glgl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrito.animmods.R;
import com.rensazo.mods.glgl.mod.Download;
import com.rensazo.mods.glgl.mod.Mod;

import java.io.File;

/**
 * Install screen: one row per downloaded file of the mod; a tap hands the file to the game.
 */
public class ModInstallActivity extends AppCompatActivity {
    /**
     * The bound fields are package-private because ButterKnife cannot bind private fields, and
     * tests read them directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.item1)
    LinearLayout item1;

    @BindView(R.id.item2)
    LinearLayout item2;

    @BindView(R.id.item3)
    LinearLayout item3;

    @BindView(R.id.layout_downloads)
    LinearLayout layoutDownloads;

    @BindView(R.id.my_template)
    TemplateView templateView2;

    public static void showActivity(Context context, Mod mod) {
        Intent intent = new Intent(context, ModInstallActivity.class);
        intent.putExtra("mod", mod);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_install);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        Mod mod = (Mod) getIntent().getSerializableExtra("mod");
        getSupportActionBar().setTitle(mod.getTitle());

        for (Download download : mod.getDownloads()) {
            final File file = FileUtil.getFile(this, download.getFileName());
            // Files that were never downloaded, or whose download failed, get no row, so the list
            // can be empty.
            if (!file.exists()) {
                continue;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_download, layoutDownloads, false);
            ((TextView) view.findViewById(R.id.text_button_install)).setText(download.getTitle());
            ((ProgressBar) view.findViewById(R.id.progress_bar)).setProgress(100);
            ((TextView) view.findViewById(R.id.item_action)).setText(R.string.open);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openInGame(file);
                }
            });
            layoutDownloads.addView(view);
        }

        // The ad is chosen once, here, so ads that arrive after onCreate do not change this
        // screen. Google ads take precedence, then Yandex, and with neither the area is removed
        // from the layout.
        if (App.getInstance().googleNativeAd.size() > 0) {
            templateView2.setNativeAd(App.getInstance().googleNativeAd.get(0));
        } else if (App.getInstance().yandexNativeAds.size() > 0) {
            templateView2.setYandexNativeAd(App.getInstance().yandexNativeAds.get(0), this);
        } else {
            templateView2.setVisibility(View.GONE);
        }
    }

    private void openInGame(File file) {
        // The authority must match a provider declared with this exact name, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the intent to one package means that, when no activity of that package can
        // view the URI, startActivity throws ActivityNotFoundException instead of offering other
        // apps.
        intent.setPackage(ModActivity.mc);
        // Grants the receiving app read access to this one URI, which it would otherwise lack
        // because the file lives in private storage.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Install the game first", Toast.LENGTH_LONG).show();
        }
    }
}
