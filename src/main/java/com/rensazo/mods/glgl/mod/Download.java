package com.rensazo.mods.glgl.mod;

import java.io.Serializable;

/**
 * One file of a mod: its row title, the file name it is saved under and the address it comes from.
 */
public class Download implements Serializable {
    private String title;
    private String fileName;
    private String url;

    public Download(String title, String fileName, String url) {
        this.title = title;
        this.fileName = fileName;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
