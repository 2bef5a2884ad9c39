/*
 * Extends ApiFillwordCell with a type, a position and an orientation, on top of the x, y and
 * letter that are handed to the superclass.
 */
package org.gallalia.ararat.view;

public class ApiCourt8Cell extends ApiFillwordCell {

    private Court8CellType type;
    private int position;
    private CellOrientation cellOrientation;

    public ApiCourt8Cell(Court8CellType type, int x, int y, String letter, int position, CellOrientation cellOrientation) {
        super(x, y, letter);
        this.type = type;
        this.position = position;
        this.cellOrientation = cellOrientation;
    }

    /**
     * Leaves type and cellOrientation null and position 0 until the setters are called.
     */
    public ApiCourt8Cell(int x, int y, String letter) {
        super(x, y, letter);
    }

    public Court8CellType getType() {
        return type;
    }

    public void setType(Court8CellType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CellOrientation getCellOrientation() {
        return cellOrientation;
    }

    public void setCellOrientation(CellOrientation cellOrientation) {
        this.cellOrientation = cellOrientation;
    }
}
