package br.com.evnoza.taxi.taximachine.obj.enumerator;

/**
 * Kind of ride; each value's id is its position.
 */
public enum TipoCorridaEnum {
    PASSAGEIRO, ENTREGA;

    public static TipoCorridaEnum getEnumFromID(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }
}
