package org.gallalia.ararat.view;

/**
 * The arrow drawn in a scanword's first answer cell, pointing from its question cell. The integer
 * index is the constant's ordinal: 0 is S1.
 */
public enum ScanwordArrowType {
    S1, S2, S3, S4, S5, S6, S7, S8, S9, S10;

    /**
     * An index outside 0..9 gives null, so no arrow is drawn.
     */
    public static ScanwordArrowType fromInteger(int index) {
        // values() builds a new array on each call, so one copy serves both the bounds check and
        // the lookup.
        ScanwordArrowType[] types = values();
        return index >= 0 && index < types.length ? types[index] : null;
    }
}
