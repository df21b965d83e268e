package br.com.evnoza.taxi.taximachine.obj.enumerator;

/**
 * Kind of ride; each value's id is its position.
 */
public enum TipoCorridaEnum {
    PASSAGEIRO, ENTREGA;

    public static TipoCorridaEnum getEnumFromID(int id) {
        return values()[id];
    }
}
