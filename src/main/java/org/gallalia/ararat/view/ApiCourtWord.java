/*
 * Groups a question with the cells of its answer and the scanword coordinates of that question.
 * The two-argument constructor sets both coordinates to -1. The no-argument one leaves them at 0,
 * with question and cells null.
 */
package org.gallalia.ararat.view;

import java.util.ArrayList;

public class ApiCourtWord {

    private String question;
    private int scanwordX;
    private int scanwordY;
    private ArrayList<ApiCourt8Cell> cells;

    public ApiCourtWord() {

    }

    /**
     * Keeps a reference to the given list, not a copy.
     */
    public ApiCourtWord(String question, int scanwordX, int scanwordY, ArrayList<ApiCourt8Cell> cells) {
        this.question = question;
        this.scanwordX = scanwordX;
        this.scanwordY = scanwordY;
        this.cells = cells;
    }

    public ApiCourtWord(String question, ArrayList<ApiCourt8Cell> cells) {
        this.question = question;
        this.scanwordX = -1;
        this.scanwordY = -1;
        this.cells = cells;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getScanwordX() {
        return scanwordX;
    }

    public void setScanwordX(int scanwordX) {
        this.scanwordX = scanwordX;
    }

    public int getScanwordY() {
        return scanwordY;
    }

    public void setScanwordY(int scanwordY) {
        this.scanwordY = scanwordY;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this word's cells.
     */
    public ArrayList<ApiCourt8Cell> getCells() {
        return cells;
    }

    public void setCells(ArrayList<ApiCourt8Cell> cells) {
        this.cells = cells;
    }
}
