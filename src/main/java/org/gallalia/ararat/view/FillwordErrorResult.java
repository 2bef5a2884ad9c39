/*
 * Mutable holder for two Crossword.Cell references, a main cell and a previous cell, each null
 * until its setter is called.
 */
package org.gallalia.ararat.view;

import org.gallalia.ararat.core.Crossword;

public class FillwordErrorResult {
    private Crossword.Cell mainCell;

    public void setMainCell(Crossword.Cell mainCell) {
        this.mainCell = mainCell;
    }


    public Crossword.Cell getMainCell() {
        return mainCell;
    }

    private Crossword.Cell prevCell;

    public void setPrevCell(Crossword.Cell prevCell) {
        this.prevCell = prevCell;
    }

    public Crossword.Cell getPrevCell() {

        return prevCell;
    }
}
