/*
 * Reads the driver's stored wait time from a private shared preferences file into a new object.
 */
package br.com.evnoza.taxi.taximachine.obj.shared;

import android.content.Context;

/**
 * The driver's setup, kept on the device.
 */
public class ConfiguracaoTaxistaSetupObj {

    private Integer tempo_espera;

    public static ConfiguracaoTaxistaSetupObj carregar(Context context) {
        ConfiguracaoTaxistaSetupObj config = new ConfiguracaoTaxistaSetupObj();
        // When the key was never written, getAll().get returns null, so getTempo_espera then
        // returns null.
        config.tempo_espera = (Integer) context.getSharedPreferences("ConfiguracaoTaxistaSetupObj", Context.MODE_PRIVATE)
                .getAll().get("tempo_espera");
        return config;
    }

    public Integer getTempo_espera() {
        return tempo_espera;
    }
}
