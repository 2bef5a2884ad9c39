/*
 * Records a block of strings placed from a start row and column, with an optional Selectable
 * attached via the chainable setSelectable.
 */
package org.gallalia.ararat.view;

class UndoItem {
    String[][] mChars;
    short mStartRow, mStartCol;
    Selectable mSelectable;

    UndoItem(String ch, int startRow, int startColumn) {
        this(new String[][] { { ch } }, startRow, startColumn);
    }

    UndoItem(String[][] chars, int startRow, int startColumn) {
        mChars = chars;
        // Coordinates are narrowed to short, so values above 32767 wrap.
        mStartRow = (short) startRow;
        mStartCol = (short) startColumn;

        mSelectable = null;
    }

    UndoItem setSelectable(Selectable sel) {
        mSelectable = sel;
        return this;
    }
}
