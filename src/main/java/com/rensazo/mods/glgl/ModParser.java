/*
 * Parses the raw JSON catalogue anew on every call into Mod objects with their images and
 * downloads. getMods reads the whole resource as one string, prefixes the server value onto every
 * image and file path, and turns any JSON error into IllegalStateException. getModIfContains calls
 * getMods again to find a mod by title.
 */
package com.rensazo.mods.glgl;

import android.content.Context;

import com.norrito.animmods.R;
import com.rensazo.mods.glgl.mod.Download;
import com.rensazo.mods.glgl.mod.Image;
import com.rensazo.mods.glgl.mod.Mod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the catalogue that ships with the app (res/raw/example.json). Its image and download
 * addresses are relative to its "server" setting.
 */
public class ModParser {
    /**
     * A single shared instance; callers reach the methods as ModParser.Companion.getMods(...).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * All mods of the catalogue, in its order, each with its text, images and downloads.
         */
        public List<Mod> getMods(Context context) {
            Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.example), "UTF-8");
            List<Mod> mods = new ArrayList<>();
            try {
                // The \\A delimiter matches only at the start of input, so next returns the whole
                // resource as one token. An empty resource makes next throw
                // NoSuchElementException, which the catch below does not cover.
                JSONObject catalogue = new JSONObject(scanner.useDelimiter("\\A").next());
                String server = catalogue.getString("server");
                JSONArray items = catalogue.getJSONArray("mods");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject object = items.getJSONObject(i);
                    // Plain concatenation adds no separator: server "S/" and image "a.png" give
                    // "S/a.png", so the server value has to end with its own slash.
                    Mod mod = new Mod(object.getString("title"), object.getString("support"),
                            object.getString("category"), server + object.getString("image"),
                            object.getString("rates"));
                    mod.setText(object.getString("text"));
                    JSONArray images = object.getJSONArray("images");
                    for (int j = 0; j < images.length(); j++) {
                        mod.getImages().add(new Image(server + images.getString(j)));
                    }
                    JSONArray downloads = object.getJSONArray("downloads");
                    for (int j = 0; j < downloads.length(); j++) {
                        JSONObject download = downloads.getJSONObject(j);
                        String file = download.getString("file");
                        // The file name serves twice: as the local name the download is saved
                        // under, and appended to the server to form its address.
                        mod.getDownloads().add(new Download(download.getString("title"), file, server + file));
                    }
                    mods.add(mod);
                }
            } catch (JSONException e) {
                // Any missing key or wrong type aborts the whole parse, so no partial list is
                // returned.
                throw new IllegalStateException("The catalogue is not valid", e);
            } finally {
                scanner.close();
            }
            return mods;
        }

        /**
         * The catalogue's full mod with the item's title, or null when the catalogue lacks it.
         */
        public Mod getModIfContains(Mod item, Context context) {
            for (Mod mod : getMods(context)) {
                // Titles are compared exactly and the first equal one wins, so a duplicate title
                // hides any later mod that has it.
                if (mod.getTitle().equals(item.getTitle())) {
                    return mod;
                }
            }
            return null;
        }
    }
}
