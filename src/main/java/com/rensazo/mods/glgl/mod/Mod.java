/*
 * A Serializable value holding one catalogue entry. ModParser creates it with the constructor
 * fields, then sets the text and appends images and downloads through the returned lists.
 */
package com.rensazo.mods.glgl.mod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One mod of the catalogue. It travels between screens as the "mod" extra.
 */
public class Mod implements Serializable {
    private String title;
    private String support;
    private String category;
    private String image;
    private String rates;
    /**
     * Not set by the constructor, so it stays null until setText is called.
     */
    private String text;
    /**
     * The getters return these lists themselves, which is how ModParser fills them; changes made
     * by a caller show in the mod.
     */
    private List<Image> images = new ArrayList<>();
    private List<Download> downloads = new ArrayList<>();

    public Mod(String title, String support, String category, String image, String rates) {
        this.title = title;
        this.support = support;
        this.category = category;
        this.image = image;
        this.rates = rates;
    }

    public String getTitle() {
        return title;
    }

    public String getSupport() {
        return support;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

    public String getRates() {
        return rates;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Download> getDownloads() {
        return downloads;
    }

    /**
     * ArrayAdapter in MainActivity renders each row with this, so the list shows titles.
     */
    @Override
    public String toString() {
        return title;
    }
}
