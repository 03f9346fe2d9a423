package com.rensazo.mods.glgl;

import java.io.Serializable;

/**
 * Progress of one running download, sent as the "item" extra of "message_progress" broadcasts.
 * The id holds the file name.
 */
public class Download implements Serializable {
    private String id;
    private int progress;

    public Download(String id, int progress) {
        this.id = id;
        this.progress = progress;
    }

    public String getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }
}
