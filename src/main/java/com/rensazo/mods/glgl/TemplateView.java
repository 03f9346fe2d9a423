/*
 * Inflates a small ad layout into itself in the constructor and keeps its three text views. Both
 * setters reduce an ad from either network to headline, body and call to action, and show fills
 * these views and reveals the layout.
 */
package com.rensazo.mods.glgl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.norrito.animmods.R;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;

/**
 * The ad area: shows a native ad's headline, body and call to action, and nothing until an ad
 * is set.
 */
public class TemplateView extends FrameLayout {
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;

    /**
     * Only this two-argument constructor is defined, the one used when the view is inflated from
     * XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gnt_small_template_view, this);
        headline = findViewById(R.id.headline);
        body = findViewById(R.id.body);
        callToAction = findViewById(R.id.cta);
    }

    public void setNativeAd(NativeAd nativeAd) {
        show(nativeAd.getHeadline(), nativeAd.getBody(), nativeAd.getCallToAction());
    }

    public void setYandexNativeAd(com.yandex.mobile.ads.nativeads.NativeAd nativeAd, Context context) {
        NativeAdAssets assets = nativeAd.getAdAssets();
        show(assets.getTitle(), assets.getBody(), assets.getCallToAction());
    }

    private void show(String headline, String body, String callToAction) {
        this.headline.setText(headline);
        this.body.setText(body);
        this.callToAction.setText(callToAction);
        // Child 0 is the root inflated in the constructor; it is revealed only after all three
        // texts are in place.
        getChildAt(0).setVisibility(VISIBLE);
    }
}
