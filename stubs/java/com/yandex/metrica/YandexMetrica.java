// Stand-in for the analytics client, whose served build reports only with the service's own key:
// it writes each event to the log.
package com.yandex.metrica;

import android.util.Log;

import java.util.Map;

public class YandexMetrica {
    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i("YandexMetrica", eventName + " " + attributes);
    }
}
