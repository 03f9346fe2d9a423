/*
 * Shows the title of the Mod passed as the item extra and finishes with a result that the caller
 * uses to decide whether to download.
 */
package com.rensazo.mods.glgl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrito.animmods.R;
import com.rensazo.mods.glgl.mod.Mod;

/**
 * Asks whether to download the mod given as "item". Download returns RESULT_OK; Cancel and Back
 * leave the result at RESULT_CANCELED.
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        // Requires the item extra to hold a Mod.
        Mod item = (Mod) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.item_title)).setText(item.getTitle());
        findViewById(R.id.button_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before finish, because finish reads the result at that moment and a later
                // setResult would not reach the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
