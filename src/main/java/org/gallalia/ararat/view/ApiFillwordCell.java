package org.gallalia.ararat.view;

/**
 * One answer cell as received: its column (x), row (y) and letter.
 */
public class ApiFillwordCell {

    /**
     * These values are set only by the constructor; the class has no setters.
     */
    private int x;
    private int y;
    private String letter;

    public ApiFillwordCell(int x, int y, String letter) {
        this.x = x;
        this.y = y;
        this.letter = letter;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getLetter() {
        return letter;
    }
}
