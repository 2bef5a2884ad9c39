/*
 * Pairs a crossword word with a cell offset inside it and converts that offset into grid row and
 * column, moving along rows for down words and along columns for across words. Coordinate getters
 * hand off to the word's start and length. Instances can be written to and rebuilt from an Android
 * Parcel through CREATOR. Two equality checks exist: one compares the words with
 * Crossword.Word.equals, the other compares word identity.
 */
package org.gallalia.ararat.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.gallalia.ararat.core.Crossword;

class Selectable implements Parcelable{
    Crossword.Word mWord;
    /**
     * Offset within mWord, not a grid coordinate; it can fall outside the word, which
     * getRow/getColumn clamp and isCellWithinBounds detects.
     */
    int mCell;

    public static final Parcelable.Creator<Selectable> CREATOR
            = new Parcelable.Creator<Selectable>() {
        public Selectable createFromParcel(Parcel in) {
            return new Selectable(in);
        }

        public Selectable[] newArray(int size) {
            return new Selectable[size];
        }
    };

    /**
     * Copies the references, so the new instance shares the same word object.
     */
    Selectable(Selectable sel) {
        mWord = sel.mWord;
        mCell = sel.mCell;
    }

    Selectable(Crossword.Word word, int cell) {
        mWord = word;
        mCell = cell;
    }

    int getDirection() {
        return mWord.getDirection();
    }

    public int getStartRow()
    { return mWord.getStartRow(); }

    public int getStartColumn()
    { return mWord.getStartColumn(); }

    public int getRow()
    { return getRow(mCell); }

    public int getColumn()
    { return getColumn(mCell); }

    /**
     * The end uses the last cell: an across word at row 4, column 2, length 4 gives end column 5
     * and end row 4.
     */
    public int getEndRow()
    { return getRow(mWord.getLength() - 1); }

    public int getEndColumn()
    { return getColumn(mWord.getLength() - 1); }

    /**
     * Only down words advance the row. The cell is capped at the last cell: start row
     * 3, length 5, cell 7 gives row 7.
     */
    public int getRow(int cell) {
        int r = mWord.getStartRow();
        if (mWord.getDirection() == Crossword.DIRECTION_DOWN)
            r += Math.min(cell, mWord.getLength() - 1);

        return r;
    }

    /**
     * Only across words advance the column, with the same cap at the last cell.
     */
    public int getColumn(int cell) {
        int c = mWord.getStartColumn();
        if (mWord.getDirection() == Crossword.DIRECTION_ACROSS)
            c += Math.min(cell, mWord.getLength() - 1);

        return c;
    }

    boolean isCellWithinBounds(int cell) {
        return cell >= 0 && cell < mWord.getLength();
    }

    /**
     * Two nulls count as equal and one null does not; words are compared by Crossword.Word.equals,
     * unlike the override below, which needs the very same word object.
     */
    public boolean equals(Selectable selA, Selectable selB) {
        if (selA == null || selB == null)
            return selA == selB;

        return Crossword.Word.equals(selA.mWord, selB.mWord) &&
                selA.mCell == selB.mCell;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Selectable))
            return false;

        Selectable sel = (Selectable) o;
        return (sel.mWord == mWord) &&
                (sel.mCell == mCell);
    }

    /**
     * Reads in the order writeToParcel writes, word first and then cell; Word's class loader lets
     * readParcelable locate the word's creator.
     */
    private Selectable(Parcel in) {
        final ClassLoader loader = Crossword.Word.class.getClassLoader();

        mWord = in.readParcelable(loader);
        mCell = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The nested word is written with flags 0 whatever flags this call receives.
        out.writeParcelable(mWord, 0);
        out.writeInt(mCell);
    }
}
