package org.gallalia.ararat.view;

/**
 * The mark drawn in a court puzzle's answer cell (arrow S1 to S8; Court4 uses S1 to S4 and Court6
 * S1 to S6).
 */
public enum Court8CellType {
    /**
     * CrosswordView picks the setter by puzzle type, not by the value itself.
     */
    S1, S2, S3, S4, S5, S6, S7, S8
}
