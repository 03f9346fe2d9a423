/*
 * Parses the bundled catalogue in onCreate and lists the mods by their toString, which is the
 * title; tapping a row opens ModActivity for that mod.
 */
package com.rensazo.mods.glgl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrito.animmods.R;
import com.rensazo.mods.glgl.mod.Mod;

import java.util.List;

/**
 * The launcher: lists the catalogue's mods, and a tap opens one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Final so that the click listener can capture it.
        final List<Mod> mods = ModParser.Companion.getMods(this);
        ListView listView = findViewById(R.id.recycler_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mods));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter shows this same list, so the clicked position indexes the matching
                // Mod.
                ModActivity.showActivity(MainActivity.this, mods.get(position));
            }
        });
    }
}
