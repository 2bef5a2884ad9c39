/*
 * Plain mutable record for one list entry: an id, a name, empty, selected and solved flags, a
 * character grid and a position. Selected is not a constructor argument, so it starts false; the
 * other fields take their constructor values.
 */
package com.woxthebox.draglistview;

public class ListItem {
    long mId;
    String mName;
    boolean mEmpty;
    boolean mSelected;
    boolean mSolved;
    char[][] mValues;
    int mPosition;

    public ListItem(long id, String name, boolean empty, char[][] values, int position, boolean solved) {
        mId = id;
        mName = name;
        mEmpty = empty;
        mValues = values;
        mPosition = position;
        mSolved = solved;
    }

    public boolean getSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public void setSolved(boolean solved) {
        mSolved = solved;
    }

    public boolean getSolved() {
        return mSolved;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through it show in this item.
     */
    public char[][] getValues() {
        return mValues;
    }

    public boolean isEmpty() {
        return mEmpty;
    }

    public void setEmpty(boolean empty) {
        mEmpty = empty;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
