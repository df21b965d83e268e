/*
 * Builds the offer fragment from the Intent's ride type, ride and reject-ignored flag, turns its
 * accept and reject events into an activity result, and finishes.
 */
package br.com.evnoza.taxi.taximachine.taxista.ui.aceite;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Starts the offer screen from its Intent and finishes on each of its events.
 */
public class AceiteActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing ride type reads as 0 and a missing flag reads as false.
        AceiteFragment fragment = AceiteFragment.newInstance(getIntent().getIntExtra(AceiteFragment.INTENT_TIPO_CORRIDA, 0),
                getIntent().getSerializableExtra(Intent.EXTRA_INTENT), getIntent().getBooleanExtra(AceiteFragment.INTENT_REJEITAR_IGNORADAS, false));
        fragment.setOnAceitarCallback((corridaId, teleMesa, vtr) -> {
            // Accept returns RESULT_OK with the ride id and both of its flags.
            setResult(RESULT_OK, new Intent().putExtra("corridaId", corridaId).putExtra("teleMesa", teleMesa).putExtra("vtr", vtr));
            finish();
        });
        // The plain finish event sets no result.
        fragment.setOnFinishCallback(this::finish);
        fragment.setOnRejeitarCallback(corridaId -> {
            // Reject returns RESULT_CANCELED with only the ride id.
            setResult(RESULT_CANCELED, new Intent().putExtra("corridaId", corridaId));
            finish();
        });
        // The fragment goes straight into the window's content view.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
