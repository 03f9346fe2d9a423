// Stand-in for Yandex Mobile Ads, which no registry here serves; it answers every load with no fill.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
