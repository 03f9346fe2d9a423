// Stand-in for Yandex Mobile Ads, which no registry here serves; it answers every load with no fill.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdAssets {
    String getTitle();

    String getBody();

    String getCallToAction();
}
