/*
 * Drives AceiteActivity under Robolectric with a ride that has id 42, teleMesa true, vtr false and
 * the stops Rua A and Rua B. It checks the shown route, the results of accepting and rejecting,
 * finishing without a ride, and the accept label's countdown when ignored offers are rejected.
 */
package br.com.evnoza.taxi.taximachine.taxista.ui.aceite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.evnoza.taxi.taximachine.R;
import br.com.evnoza.taxi.taximachine.obj.CorridaObj;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the offer screen's jobs through AceiteActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AceiteActivityTest {

    private AceiteActivity iniciar(boolean comCorrida, boolean rejeitarIgnoradas) {
        Intent intent = new Intent().putExtra(Intent.EXTRA_INTENT, comCorrida ? new CorridaObj("42", true, false, "Rua A", "Rua B") : null)
                .putExtra(AceiteFragment.INTENT_REJEITAR_IGNORADAS, rejeitarIgnoradas);
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before the test uses them.
        return Robolectric.buildActivity(AceiteActivity.class, intent).setup().get();
    }

    private void assertEncerrada(AceiteActivity activity, int segundos) {
        // Runs the main looper tasks due within the given time, then checks that the activity is
        // finishing and holds no fragments.
        ShadowLooper.idleMainLooper(segundos, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing() && activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    private Intent tocar(int botao, int resultado) {
        AceiteActivity activity = iniciar(true, false);
        activity.findViewById(botao).performClick();
        assertEncerrada(activity, 0);
        // The result code and Intent come from the shadow, which keeps what setResult stored.
        assertEquals(resultado, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void mostraAOferta() {
        // Child 1 of the route list is the second stop.
        assertEquals("Rua B", ((TextView) iniciar(true, false).<RecyclerView>findViewById(R.id.rv_rota).getChildAt(1)).getText());
    }

    @Test
    public void aceitar() {
        Intent resultado = tocar(R.id.btn_aceitar, AceiteActivity.RESULT_OK);
        assertEquals("42", resultado.getStringExtra("corridaId"));
        assertTrue(resultado.getBooleanExtra("teleMesa", false) && !resultado.getBooleanExtra("vtr", true));
    }

    @Test
    public void rejeitar() {
        assertEquals("42", tocar(R.id.btn_rejeitar, AceiteActivity.RESULT_CANCELED).getStringExtra("corridaId"));
    }

    @Test
    public void semCorrida() {
        assertEncerrada(iniciar(false, false), 0);
    }

    @Test
    public void contagemDeOfertaIgnorada() {
        AceiteActivity semTempo = iniciar(true, true);
        // The first activity only supplies a context for storing a 3 second wait time, which the
        // second activity reads when it starts.
        semTempo.getSharedPreferences("ConfiguracaoTaxistaSetupObj", 0).edit().putInt("tempo_espera", 3).commit();
        AceiteActivity activity = iniciar(true, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second the label reads Aceitar (3). After saving state and running four more
        // seconds, the activity must be finished.
        assertEquals("Aceitar (3)", activity.<TextView>findViewById(R.id.btn_aceitar).getText());
        new Instrumentation().callActivityOnSaveInstanceState(activity, new Bundle());
        assertEncerrada(activity, 4);
        // The first activity was created before the wait time was stored, so it keeps the plain
        // label.
        assertEquals("Aceitar", semTempo.<TextView>findViewById(R.id.btn_aceitar).getText());
    }
}
