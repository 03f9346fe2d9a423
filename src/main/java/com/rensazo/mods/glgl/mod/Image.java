/*
 * Holds the full screenshot address, already prefixed with the catalogue's server by ModParser.
 */
package com.rensazo.mods.glgl.mod;

import java.io.Serializable;

/**
 * One screenshot of a mod.
 */
public class Image implements Serializable {
    private String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
