package com.rensazo.mods.glgl;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.norrito.animmods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher does (App, then MainActivity) and prints what
 * its first screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListAdapter mods = ((ListView) main.findViewById(R.id.recycler_view)).getAdapter();
        System.out.println(main.getTitle());
        for (int i = 0; i < mods.getCount(); i++) {
            System.out.println("  " + mods.getItem(i));
        }
    }
}
