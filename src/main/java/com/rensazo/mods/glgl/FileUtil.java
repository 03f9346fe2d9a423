package com.rensazo.mods.glgl;

import android.content.Context;

import java.io.File;

public class FileUtil {
    /**
     * The file in the app's own storage where a download of this name lands.
     */
    public static File getFile(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName);
    }
}
