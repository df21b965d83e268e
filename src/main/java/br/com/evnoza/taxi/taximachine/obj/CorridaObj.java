package br.com.evnoza.taxi.taximachine.obj;

import java.io.Serializable;

/**
 * A ride offered to the driver; rota holds its stops.
 */
public class CorridaObj implements Serializable {

    public final String id;
    public final boolean teleMesa;
    public final boolean vtr;
    public final String[] rota;

    public CorridaObj(String id, boolean teleMesa, boolean vtr, String... rota) {
        this.id = id;
        this.teleMesa = teleMesa;
        this.vtr = vtr;
        this.rota = rota;
    }
}
