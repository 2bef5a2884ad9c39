/*
 * Holds one grid cell's state: its letter, number, across and down word numbers, a bit set of
 * flags, and display attributes such as arrows, orientation and a line model. Letter changes go
 * through canonicalize and are refused once FLAG_CHEATED is set, which markError sets in strict
 * mode. Only the number, letter, word numbers and flags travel through a Parcel, so every other
 * field comes back at its default.
 */
package org.gallalia.ararat.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.gallalia.ararat.core.Crossword;

public class Cell implements Parcelable {
    /**
     * Each flag is a distinct bit in mFlag, so flags can be combined with | and tested together.
     */
    static final int FLAG_CHEATED = 0x01;
    static final int FLAG_CIRCLED = 0x02;
    static final int FLAG_ERROR = 0x04;
    static final int FLAG_MARKED = 0x08;

    /**
     * Marks a cell with no across or down word; the public constructor sets both word numbers to
     * this value.
     */
    static final int WORD_NUMBER_NONE = -1;

    String mNumber;
    String mChar;
    CellQuestionType questionType;

    CellType type;
    boolean mShouldBeVisible;
    boolean isFirstLetter;
    boolean rightFlag;

    boolean isDelighted;

    boolean isScanword;

    boolean cellWithoutDirection;

    int row;
    int column;

    int mWordDownNumber;
    int mWordAcrossNumber;

    String mFooter;
    String mTitle;

    boolean bottomFlag;
    CellOrientation cellOrientation = CellOrientation.TYPICAL;
    List<ScanwordArrowType> arrowType = new ArrayList<>();

    boolean mVisibleItems;

    int mFlag;

    ArrayList<Court8CellType> cell8CellType;
    ArrayList<Court8CellType> cell4CellType;
    ArrayList<Court8CellType> cell6CellType;

    FillwordLineModel mLineModel;
    float lastTextSize;

    public Cell() {
        mFlag = 0;
        mWordDownNumber = WORD_NUMBER_NONE;
        mWordAcrossNumber = WORD_NUMBER_NONE;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. mFlag is still 0 when setChar
     * runs, so the cheated check never blocks restoring the letter.
     */
    private Cell(Parcel source) {
        mNumber = source.readString();
        setChar(source.readString());
        mWordAcrossNumber = source.readInt();
        mWordDownNumber = source.readInt();
        mFlag = source.readInt();
    }

    public ArrayList<Court8CellType> getCell8CellType() {
        return cell8CellType;
    }

    /**
     * Appends to the list rather than replacing it. The list is created on first use, so the
     * getter returns null until then. The 4 and 6 variants work the same way.
     */
    public void setCell8CellType(Court8CellType cell8CellType) {
        if (this.cell8CellType == null) this.cell8CellType = new ArrayList<>();
        this.cell8CellType.add(cell8CellType);
    }

    public ArrayList<Court8CellType> getCell4CellType() {
        return cell4CellType;
    }

    public void setCell4CellType(Court8CellType cell4CellType) {
        if (this.cell4CellType == null) this.cell4CellType = new ArrayList<>();
        this.cell4CellType.add(cell4CellType);
    }

    public ArrayList<Court8CellType> getCell6CellType() {
        return cell6CellType;
    }

    public void setCell6CellType(Court8CellType cell6CellType) {
        if (this.cell6CellType == null) this.cell6CellType = new ArrayList<>();
        this.cell6CellType.add(cell6CellType);
    }

    public void setCellOrientation(CellOrientation cellOrientation) {
        this.cellOrientation = cellOrientation;
    }

    public CellOrientation getCellOrientation() {
        return cellOrientation;
    }

    /**
     * Для перехода по клеткам
     *
     * @param cellWithoutDirection
     */
    public void setCellWithoutDirection(boolean cellWithoutDirection) {
        this.cellWithoutDirection = cellWithoutDirection;
    }

    public boolean getCellWithoutDrection() {
        return this.cellWithoutDirection;
    }

    public FillwordLineModel getLineModel() {
        return this.mLineModel;
    }

    /**
     * Creates the line model and its types list only when they are missing, then appends the type;
     * repeated types are kept.
     */
    public void addLineMode(LineType type) {
        if (mLineModel == null) mLineModel = new FillwordLineModel();
        if (mLineModel.types == null) mLineModel.types = new ArrayList<>();
        mLineModel.types.add(type);
    }

    public float getLastTextSize() {
        return lastTextSize;
    }

    public void setLastTextSize(float textSize) {
        lastTextSize = textSize;
    }

    public void setArrowType(ScanwordArrowType arrowType) {
        this.arrowType.add(arrowType);
    }

    public List<ScanwordArrowType> getArrowType() {
        return arrowType;
    }

    public boolean isBottomFlag() {
        return bottomFlag;
    }

    public boolean isRightFlag() {
        return rightFlag;
    }

    public void setBottomFlag(boolean bottomFlag) {
        this.bottomFlag = bottomFlag;
    }

    public void setIsDeighted(boolean isDelighted) {
        this.isDelighted = isDelighted;
    }

    public void setFirstLetter(boolean isFirstLetter) {
        this.isFirstLetter = isFirstLetter;
    }

    public void setRightFlag(boolean rightFlag) {
        this.rightFlag = rightFlag;
    }

    public void setIsScanword(boolean isScanword) {
        this.isScanword = isScanword;
    }

    public boolean getIsScanword() {
        return isScanword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNumber);
        dest.writeString(mChar);
        dest.writeInt(mWordAcrossNumber);
        dest.writeInt(mWordDownNumber);
        dest.writeInt(mFlag);
    }

    public static final Parcelable.Creator<Cell> CREATOR
            = new Parcelable.Creator<Cell>() {
        public Cell createFromParcel(Parcel in) {
            return new Cell(in);
        }

        public Cell[] newArray(int size) {
            return new Cell[size];
        }
    };

    /**
     * Strings longer than two characters pass through unchanged. Shorter ones are upper-cased with
     * the default locale, and null stays null. Example: "ab" becomes "AB", while "abc" stays
     * "abc".
     */
    public static String canonicalize(String text) {
        return (text != null && text.length() > 2) ?
                text :
                (text != null ?
                        text.toUpperCase() :
                        null);
    }

    boolean isEmpty() {
        return mChar == null;
    }

    boolean hasTitle() {
        // A title of "." counts as no title; hasFooter follows the same rule.
        return mTitle != null && !".".equals(mTitle);
    }

    boolean hasFooter() {
        return mFooter != null && !".".equals(mFooter);
    }

    boolean clearCharIgnoreCheated() {
        return setCharIgnoreCheated(null);
    }

    boolean clearChar() {
        Log.v("TapUser", "CellEmpty: Clear");
        return setChar(null);
    }

    /**
     * clearChar runs before the flags are cleared, so a cheated cell keeps its letter. Afterwards
     * only the cheated and error bits are cleared; the circled and marked bits stay.
     */
    void reset() {
        Log.v("TapUser", "CellEmpty: Clear reset() 1");
        clearChar();
        setFlag(FLAG_CHEATED | FLAG_ERROR, false);
    }

    boolean setCharIgnoreCheated(String ch) {
        boolean changed;
        // Unlike setChar, this still compares on a cheated cell, but it writes the letter only
        // when FLAG_CHEATED is unset.
        ch = canonicalize(ch);

        if (!TextUtils.equals(ch, mChar)) {
            if (!isFlagSet(FLAG_CHEATED))
                mChar = ch;

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    boolean setChar(String ch) {
        boolean changed;

        // A cheated cell is locked: any write, including clearing, is refused and reported as no
        // change.
        if (isFlagSet(FLAG_CHEATED))
            return false;

        ch = canonicalize(ch);

        // TextUtils.equals handles null on either side, so clearing an already empty cell returns
        // false.
        if (!TextUtils.equals(ch, mChar)) {
            mChar = ch;
            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    public String getChar() {
        return mChar;
    }

    /**
     * Returns false when the cell is empty or no solution cell is given; otherwise the solution's
     * contains decides.
     */
    boolean isSolved(Crossword.Cell cell) {
        return mChar != null && cell != null &&
                cell.contains(mChar);
    }

    void markError(Crossword.Cell cell, boolean strict) {
        // An empty cell is never an error and short-circuits before cell is used, so only a filled
        // cell needs a non-null cell. Strict mode also sets FLAG_CHEATED, which locks later
        // setChar calls, and no branch here clears that bit.
        boolean isError = !isEmpty() && !cell.contains(mChar);

        if (isError) {
            mFlag |= FLAG_ERROR;

            if (strict)
                mFlag |= FLAG_CHEATED;
        } else {
            mFlag &= ~FLAG_ERROR;
        }
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int col) {
        column = col;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getRow() {
        return row;
    }

    boolean isFlagSet(int flag) {
        // Tests that every bit of the mask is set: isFlagSet(FLAG_CHEATED | FLAG_ERROR) is true
        // only when both bits are on.
        return (mFlag & flag) == flag;
    }

    boolean setFlag(int flag, boolean onOff) {
        int oldFlag = mFlag;
        if (onOff)
            mFlag |= flag;
        else
            mFlag &= ~flag;

        // Reports whether any bit actually changed. Example: with mFlag 0x05, setFlag(FLAG_ERROR,
        // false) gives 0x01 and returns true; repeating the call returns false.
        return (oldFlag != mFlag);
    }
}
