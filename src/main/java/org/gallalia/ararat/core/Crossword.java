package org.gallalia.ararat.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.gallalia.ararat.view.ApiCourt8Cell;
import org.gallalia.ararat.view.ApiCourtWord;
import org.gallalia.ararat.view.ApiWord;
import org.gallalia.ararat.view.CrosswordModel;
import org.gallalia.ararat.view.CrosswordType;
import org.gallalia.ararat.view.ScanwordArrowType;

/**
 * The solution of one puzzle: its words across, down and without a direction, each with the
 * answer cells it runs through.
 */
public class Crossword {
    /**
     * ApiWord's type carries these values, and fromModel compares it against them.
     */
    public static final int DIRECTION_ACROSS = 0;
    public static final int DIRECTION_DOWN = 1;
    /**
     * Court and fillword words run through listed cells rather than along a row or column.
     */
    public static final int DIRECTION_NONE = 2;

    /**
     * Width and height are in cells, and they never change after construction.
     */
    private final int mWidth;
    private final int mHeight;
    private final CrosswordType mType;
    private final boolean mBiggestScanwordText;
    private final List<Word> mWordsAcross = new ArrayList<>();
    private final List<Word> mWordsDown = new ArrayList<>();
    private final List<Word> mWordsNone = new ArrayList<>();

    /**
     * Only the size, type and text flag come from the model. fromModel fills in the word lists.
     */
    private Crossword(CrosswordModel model) {
        mWidth = model.getWidth();
        mHeight = model.getHight();
        mType = model.getType();
        mBiggestScanwordText = model.isBiggestScanwordText();
    }

    /**
     * Builds a puzzle as the app's managed side hands it over: a typical puzzle or scanword from
     * its ApiWords (x is the column, y the row, type the direction), court and fillword puzzles
     * from the model's ApiCourtWords, whose cells give their own places.
     */
    public static Crossword fromModel(CrosswordModel model, List<ApiWord> words) {
        Crossword crossword = new Crossword(model);
        // Court and fillword puzzles pass null words. All their words then come from the model's
        // court words.
        if (words != null) {
            for (ApiWord apiWord : words) {
                String answer = apiWord.getAnswer();
                int direction = apiWord.getType();
                // There is one cell per character of the answer. An empty answer gives a word with
                // no cells.
                Cell[] cells = new Cell[answer.length()];
                for (int i = 0; i < cells.length; i++) {
                    // DOWN moves the row with i and ACROSS moves the column. For example, "CAR"
                    // down from x 0, y 0 covers rows 0 to 2 of column 0.
                    int row = apiWord.getY() + (direction == DIRECTION_DOWN ? i : 0);
                    int column = apiWord.getX() + (direction == DIRECTION_ACROSS ? i : 0);
                    // A scanword x of -1 means the word has no question cell. Otherwise every
                    // answer cell of the word is marked.
                    cells[i] = new Cell(answer.substring(i, i + 1), row, column, apiWord.getScanwordX() != -1);
                }
                // Every word whose type is not ACROSS is added to the down list.
                Word word = new Word(direction, apiWord.getY(), apiWord.getX(), apiWord.getScanwordY(),
                        apiWord.getScanwordX(), apiWord.getQuestion(), apiWord.getArrowType(), cells);
                (direction == DIRECTION_ACROSS ? crossword.mWordsAcross : crossword.mWordsDown).add(word);
            }
        }
        if (model.getCourtWords() != null) {
            for (ApiCourtWord courtWord : model.getCourtWords()) {
                // The cells stay in the order received, and that order is the order of the
                // answer's letters.
                List<ApiCourt8Cell> apiCells = courtWord.getCells();
                // When there is no question cell, cells[0] gives the start, so such a word needs
                // at least one cell.
                boolean hasQuestion = courtWord.getScanwordX() != -1;
                Cell[] cells = new Cell[apiCells.size()];
                for (int i = 0; i < cells.length; i++) {
                    ApiCourt8Cell apiCell = apiCells.get(i);
                    cells[i] = new Cell(apiCell.getLetter(), apiCell.getY(), apiCell.getX(), hasQuestion);
                }
                // A word starts at its question cell; a word without one at its first cell.
                int startRow = hasQuestion ? courtWord.getScanwordY() : cells[0].mCourtRow;
                int startColumn = hasQuestion ? courtWord.getScanwordX() : cells[0].mCourtColumn;
                // Court words carry no arrow type.
                crossword.mWordsNone.add(new Word(DIRECTION_NONE, startRow, startColumn,
                        courtWord.getScanwordY(), courtWord.getScanwordX(), courtWord.getQuestion(), null, cells));
            }
        }
        return crossword;
    }

    public List<Word> getWordsAcross() {
        return mWordsAcross;
    }

    public List<Word> getWordsDown() {
        return mWordsDown;
    }

    public List<Word> getWordsNone() {
        return mWordsNone;
    }

    public CrosswordType getType() {
        return mType;
    }

    public boolean getBiggestScanwordText() {
        return mBiggestScanwordText;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * One answer cell: its letter and its place in the grid.
     */
    public static class Cell {
        final String mChars;
        final int mCourtRow;
        final int mCourtColumn;
        final boolean mIsScanword;

        Cell(String chars, int courtRow, int courtColumn, boolean isScanword) {
            mChars = chars;
            mCourtRow = courtRow;
            mCourtColumn = courtColumn;
            mIsScanword = isScanword;
        }

        /**
         * Whether the entered text is this cell's answer, in either case.
         */
        public boolean contains(String chars) {
            // A cell with a null letter matches no text.
            return mChars != null && mChars.equalsIgnoreCase(chars);
        }

        public String chars() {
            return mChars;
        }

        public int getCourtRow() {
            return mCourtRow;
        }

        public int getCourtColumn() {
            return mCourtColumn;
        }

        /**
         * True for the answer cells of a word that has a question cell.
         */
        public boolean getIsScanword() {
            return mIsScanword;
        }
    }

    /**
     * One word of the puzzle: its start, its question cell, its answer cells and one solved flag
     * per cell. It is parcelled with all of these.
     */
    public static class Word implements Parcelable {
        private final int mDirection;
        private final int mStartRow;
        private final int mStartColumn;
        private final int mStartRowScanword;
        private final int mStartColumnScanword;
        private final String mHint;
        private final ScanwordArrowType mArrowType;
        private final Cell[] mAnswer;
        /**
         * This array has the same length as mAnswer. All flags start false, and CrosswordView
         * writes into it.
         */
        private final boolean[] mSolvedCell;

        Word(int direction, int startRow, int startColumn, int startRowScanword, int startColumnScanword,
             String hint, ScanwordArrowType arrowType, Cell[] answer) {
            mDirection = direction;
            mStartRow = startRow;
            mStartColumn = startColumn;
            mStartRowScanword = startRowScanword;
            mStartColumnScanword = startColumnScanword;
            mHint = hint;
            mArrowType = arrowType;
            mAnswer = answer;
            mSolvedCell = new boolean[answer.length];
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them, so any change must be
         * made on both sides.
         */
        public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
            public Word createFromParcel(Parcel in) {
                int direction = in.readInt();
                int startRow = in.readInt();
                int startColumn = in.readInt();
                int startRowScanword = in.readInt();
                int startColumnScanword = in.readInt();
                String hint = in.readString();
                // -1 stands for no arrow. Any other value is an ordinal, so reordering
                // ScanwordArrowType changes what old parcels read back as.
                int arrow = in.readInt();
                Cell[] answer = new Cell[in.readInt()];
                for (int i = 0; i < answer.length; i++) {
                    // Java evaluates the arguments left to right, which matches the write order:
                    // letter, row, column, then the 0 or 1 flag.
                    answer[i] = new Cell(in.readString(), in.readInt(), in.readInt(), in.readInt() != 0);
                }
                Word word = new Word(direction, startRow, startColumn, startRowScanword, startColumnScanword,
                        hint, arrow < 0 ? null : ScanwordArrowType.values()[arrow], answer);
                // The array made by the constructor already has as many entries as cells were
                // read, which is the length that was written.
                in.readBooleanArray(word.mSolvedCell);
                return word;
            }

            public Word[] newArray(int size) {
                return new Word[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(mDirection);
            out.writeInt(mStartRow);
            out.writeInt(mStartColumn);
            out.writeInt(mStartRowScanword);
            out.writeInt(mStartColumnScanword);
            out.writeString(mHint);
            // The arrow is written as its ordinal, with -1 for a court word's null arrow.
            out.writeInt(mArrowType == null ? -1 : mArrowType.ordinal());
            out.writeInt(mAnswer.length);
            for (Cell cell : mAnswer) {
                out.writeString(cell.mChars);
                out.writeInt(cell.mCourtRow);
                out.writeInt(cell.mCourtColumn);
                out.writeInt(cell.mIsScanword ? 1 : 0);
            }
            out.writeBooleanArray(mSolvedCell);
        }

        /**
         * Two words are the same when they lie on the same cells in the same direction.
         */
        public static boolean equals(Word wordA, Word wordB) {
            // Two nulls count as equal, and a null never equals a word.
            if (wordA == null || wordB == null)
                return wordA == wordB;

            // Letters and hint are not compared. For DIRECTION_NONE words, the start and length
            // stand in for the cells.
            return wordA.mDirection == wordB.mDirection
                    && wordA.mStartRow == wordB.mStartRow
                    && wordA.mStartColumn == wordB.mStartColumn
                    && wordA.mStartRowScanword == wordB.mStartRowScanword
                    && wordA.mStartColumnScanword == wordB.mStartColumnScanword
                    && wordA.getLength() == wordB.getLength();
        }

        public int getDirection() {
            return mDirection;
        }

        public int getStartRow() {
            return mStartRow;
        }

        public int getStartColumn() {
            return mStartColumn;
        }

        public int getLength() {
            return mAnswer.length;
        }

        /**
         * This is the word's own array, not a copy.
         */
        public Cell[] getAnswer() {
            return mAnswer;
        }

        /**
         * The answer as one string, the cells' letters in order.
         */
        public String getAnswerText() {
            StringBuilder text = new StringBuilder();
            for (Cell cell : mAnswer)
                text.append(cell.mChars);
            return text.toString();
        }

        /**
         * This is the live flags array. CrosswordView sets entries in it directly.
         */
        public boolean[] getsolvedCell() {
            return mSolvedCell;
        }

        /**
         * A word is completed once each of its cells is solved, by the word itself or by the words
         * crossing it.
         */
        public boolean isCompleted() {
            // A word with no cells counts as completed.
            for (boolean solved : mSolvedCell) {
                if (!solved)
                    return false;
            }
            return true;
        }

        public int getStartRowScanword() {
            return mStartRowScanword;
        }

        public int getStartColumnScanword() {
            return mStartColumnScanword;
        }

        /**
         * The question cell, as a cell holding the question at its place; null for a word without
         * one.
         */
        public Cell getScanwordCell() {
            // -1 in either coordinate means there is no question cell.
            if (mStartRowScanword == -1 || mStartColumnScanword == -1)
                return null;
            // A new Cell is made on each call, so two calls never return the same object.
            return new Cell(mHint, mStartRowScanword, mStartColumnScanword, true);
        }

        public ScanwordArrowType getArrowType() {
            return mArrowType;
        }

        /**
         * The question; for centre-image puzzles, the image's file name.
         */
        public String getHint() {
            return mHint;
        }
    }
}
