/*
 * A mutable row and column pair; the copy constructor duplicates another offset's values.
 */
package org.gallalia.ararat.view;

class CellOffset {
    int mRow;
    int mColumn;

    CellOffset() {
    }

    CellOffset(CellOffset other) {
        mRow = other.mRow;
        mColumn = other.mColumn;
    }
}
