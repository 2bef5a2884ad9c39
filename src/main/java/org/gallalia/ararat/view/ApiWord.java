/*
 * Carries one word of a puzzle: its answer and answer length, the question, grid position x and y,
 * an integer type, and optionally scanword coordinates and an arrow type. Objects are built
 * through one of four constructors and then read through getters. Every field except arrowType
 * also has a setter, so the arrow is fixed once the object is constructed.
 */
package org.gallalia.ararat.view;

public class ApiWord {

    /**
     * The default -1 stays in place when a constructor without scanword coordinates is used.
     */
    private int scanwordX = -1;
    private int scanwordY = -1;

    private String answer;
    /**
     * Stored as given; nothing checks it against answer.length().
     */
    private int answerLenght;
    private String question;
    private int x; private int y;
    private int type;
    private ScanwordArrowType arrowType;

    public ApiWord() {

    }

    /**
     * Leaves scanwordX and scanwordY at -1 and arrowType null.
     */
    public ApiWord(String answer, int answerLenght, String question, int x, int y, int type) {
        this.answer = answer;
        this.answerLenght = answerLenght;
        this.question = question;
        this.x = x;
        this.y = y;
        this.type = type;
    }

    /**
     * Works like the overload below, except that the arrow arrives as an integer and is converted
     * through ScanwordArrowType.fromInteger.
     */
    public ApiWord(String answer, int answerLenght, String question, int x, int y, int type, int scanwordX, int scanwordY, int arrowTypeIndex) {
        this.answer = answer;
        this.answerLenght = answerLenght;
        this.question = question;
        this.x = x;
        this.y = y;
        this.type = type;
        this.scanwordX = scanwordX;
        this.scanwordY = scanwordY;
        this.arrowType = ScanwordArrowType.fromInteger(arrowTypeIndex);
    }

    public ApiWord(String answer, int answerLenght, String question, int x, int y, int type, int scanwordX, int scanwordY, ScanwordArrowType arrowType) {
        this.answer = answer;
        this.answerLenght = answerLenght;
        this.question = question;
        this.x = x;
        this.y = y;
        this.type = type;
        this.scanwordX = scanwordX;
        this.scanwordY = scanwordY;
        this.arrowType = arrowType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerLenght() {
        return answerLenght;
    }

    public void setAnswerLenght(int answerLenght) {
        this.answerLenght = answerLenght;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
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

    public ScanwordArrowType getArrowType() {
        return arrowType;
    }
}
