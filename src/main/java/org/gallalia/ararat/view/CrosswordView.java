/*
 * Builds a grid of Cells from a CrosswordModel and its ApiWords, and keeps the selection, entered
 * letters, undo entries and fillword drag on it. setCrossword makes the Crossword and grid;
 * resetScale then fits the puzzle to the view and regenerateBitmaps starts a RenderTask at the
 * current scale. onDraw shows whatever bitmap was set through setPuzzleBitmap, at mBitmapOffset
 * and mBitmapScale. inputLetter, eraseLetter, undo and revealWord all end in afterChange, which
 * completes words and reports to the listeners. The many package-private getters and setters
 * expose this state to the helpers built with this view: Renderer, RenderTask, ScaleListener and
 * GestureListener.
 */
package org.gallalia.ararat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gallalia.ararat.core.Crossword;

/**
 * Shows a puzzle and lets the player select words, enter letters, move and zoom. The whole puzzle
 * is drawn into a bitmap by RenderTask; each change of selection is drawn onto that bitmap.
 */
public class CrosswordView extends View {
    /**
     * Switches that the host sets for the kind of puzzle it shows.
     */
    public static boolean FILLWORDS = false;
    /**
     * In the shown code it makes cellLeft step by a full cell, so neighbouring cells no longer
     * share a border line.
     */
    public static boolean SCANWORD = false;
    /**
     * When set, setCrossword creates a Cell at every grid place, not only where a word runs.
     */
    public static boolean ENABLE_HIDE_CELL = false;
    public static boolean SELECT_FIRST_LETTER = false;
    public static boolean EXCESS_CROSSWORD = false;
    public static boolean CENTER_IMAGE = false;
    /**
     * Side of the centre image square in cells; with 40 dp cells, 3 gives a 120 dp square centred
     * on the puzzle.
     */
    public static int CenterImageCellCount = 3;
    public static float ANSWERSIZE_PARECENT_BY_CELL = 0.6f;

    /**
     * Upper zoom limit used by constrainScaling, unless fitting the puzzle already needs more.
     */
    private static final float MAX_SCALE = 3f;
    /**
     * Written into the progress char map for every place without an entered letter.
     */
    private static final char EMPTY_CHAR = ' ';

    public interface OnLongPressListener {
        void onCellLongPressed(CrosswordView view, Crossword.Word word, int cell);
    }

    /**
     * afterChange calls onCrosswordChanged and needSaveCurrentProgress on each changed letter,
     * then at most one of solved or unsolved.
     */
    public interface OnStateChangeListener {
        void OnScrolled();

        void addedLaterInCrossword(String word, int row, int column);

        /**
         * Receives getProgress's list: a [column][row] char map and a [column][row] completed map.
         */
        void needSaveCurrentProgress(List progress);

        void onCrosswordChanged(CrosswordView view);

        void onCrosswordSolved(CrosswordView view);

        /**
         * Only when every answer cell holds a letter and at least one is wrong.
         */
        void onCrosswordUnsolved(CrosswordView view);

        /**
         * Position and size are in screen pixels; textSize is already multiplied by the render
         * scale.
         */
        void onZoomCell(float x, float y, float width, float height, float scale, String text, float textSize, boolean visible, boolean animated);

        void onZoomCenterImage(float x, float y, float width, float height, float scale, String image);

        void tapOnCrosswordOnZoomCell();
    }

    public interface OnSelectionChangeListener {
        void changedCellVisibility(int row, int column, boolean visible);

        void forPlaceRemovedWord(ArrayList cells, String word);

        /**
         * From matchFillword: word is null and selected false when the dragged cells match no
         * word.
         */
        void onFillwordSelected(Crossword.Word word, ArrayList cells, boolean selected);

        void onSelectionChanged(CrosswordView view, Crossword.Word word, int position);
    }

    /**
     * One dp in pixels, set by the constructor.
     */
    float mStrokeWidth;
    float strokeWidthHalf;
    public String pathToImage;
    /**
     * Public so the host can switch panning on; handleFillwordTouch reads it on each fillword
     * touch and may turn it off when a drag ends.
     */
    public boolean EnableMoveCrossword;

    private Crossword mCrossword;
    /**
     * Indexed [row][column], unlike the model's maps, which are [column][row]; places with no word
     * hold null unless ENABLE_HIDE_CELL.
     */
    private Cell[][] mPuzzleCells;
    private int mPuzzleWidth;
    private int mPuzzleHeight;
    /**
     * The selected word and the index of the current cell in its answer; null until the first tap
     * and after each setCrossword.
     */
    private Selectable mSelection;
    /**
     * One entry per changed letter, popped by undo; only setCrossword clears it.
     */
    private final ArrayList<UndoItem> mUndoBuffer = new ArrayList<>();
    /**
     * Cells of the fillword drag in the order touched; each one after the first is a grid
     * neighbour of the one before.
     */
    private final ArrayList<Cell> mSelectedFillwords = new ArrayList<>();

    private OnLongPressListener mLongPressListener;
    private OnStateChangeListener mStateChangeListener;
    private OnSelectionChangeListener mSelectionChangeListener;

    /**
     * 40 dp per cell before scaling; all unscaled geometry is built from it and mStrokeWidth.
     */
    private final float mCellSize;
    /**
     * Factor from unscaled puzzle units to screen pixels; RenderTask is created with it and
     * getCellOffset divides by it.
     */
    private float mRenderScale = 1f;
    private float mScaleStart = 1f;
    private float mBitmapScale = 1f;
    /**
     * Scale at which the whole puzzle fits the content rect, set by resetScale.
     */
    private float mMinScale = 1f;
    /**
     * Screen position of the puzzle's top-left corner, kept inside mTranslationBounds.
     */
    private final PointF mBitmapOffset = new PointF();
    private final RectF mPuzzleRect = new RectF();
    private final RectF mContentRect = new RectF();
    /**
     * The range mBitmapOffset may take, computed by recomputePuzzleRect.
     */
    private final RectF mTranslationBounds = new RectF();

    /**
     * Held while the running RenderTask is replaced, and exposed through getRendererLock to the
     * code that shares mRenderTask.
     */
    private final Object mRendererLock = new Object();
    private RenderTask mRenderTask;
    private Renderer mRenderer;
    private Bitmap mPuzzleBitmap;
    private Canvas mPuzzleCanvas;
    /**
     * Set again by setCrossword and resetScale, read and cleared through getFirstInit and
     * setFirstInit.
     */
    private boolean mFirstInit = true;

    private final Scroller mScroller;
    private final Scroller mZoomer;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private boolean mIsZooming;
    private boolean mIgnoreZoom;
    private boolean mScaleInProgress;
    private boolean mPanDrag;
    private boolean mDisabledAllEvent;
    private boolean mLockTap;
    private boolean mStrictMarking;
    /**
     * Exposed only through getMarkerDisplayMode; nothing in this class changes it.
     */
    private int mMarkerDisplayMode = 2;

    private final Paint mCellFillPaint = new Paint();
    private final Paint mCellStrokePaint = new Paint();
    private final Paint mSelectedWordFillPaint = new Paint();
    private final Paint mSelectedCellFillPaint = new Paint();
    private final Paint mDelightedStrokePaint = new Paint();
    private final Paint mExtraLineOnBorderPaint = new Paint();
    private final Paint mTransparentPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterImagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final TextPaint mAnswerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mScQuestionTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mAnswerTextRect = new RectF();
    private final RectF mSCQuestionTextRect = new RectF();
    private final RectF mTitleRect = new RectF();
    private final RectF mFooterRect = new RectF();
    private final RectF mLineRect = new RectF();
    private final Rect mTempRect = new Rect();
    private final Rect mTempRectSC = new Rect();
    private final int mAnswerTextColor = Color.parseColor("#0041b7");
    private final int mSolvedTextColor = Color.parseColor("#2e7d32");

    public CrosswordView(Context context) {
        this(context, null);
    }

    public CrosswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp; at a density of 2 this is 2, giving 80 px cells and a 2 px stroke.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mCellSize = 40 * dp;
        mStrokeWidth = dp;
        strokeWidthHalf = mStrokeWidth / 2;

        mCellFillPaint.setColor(Color.WHITE);
        mSelectedWordFillPaint.setColor(Color.parseColor("#bbdefb"));
        mSelectedCellFillPaint.setColor(Color.parseColor("#ffeb3b"));
        mDelightedStrokePaint.setColor(Color.parseColor("#e1bee7"));
        mCellStrokePaint.setStyle(Paint.Style.STROKE);
        mCellStrokePaint.setColor(Color.BLACK);
        mCellStrokePaint.setStrokeWidth(mStrokeWidth);
        mExtraLineOnBorderPaint.setStyle(Paint.Style.STROKE);
        mExtraLineOnBorderPaint.setColor(Color.BLACK);
        mExtraLineOnBorderPaint.setStrokeWidth(2 * mStrokeWidth);
        // Drawing with it erases, so a found fillword's cells are left empty.
        mTransparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.parseColor("#055682"));
        mLinePaint.setStrokeWidth(3 * dp);
        mAnswerTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mAnswerTextPaint.setColor(mAnswerTextColor);
        mScQuestionTextPaint.setTypeface(Typeface.DEFAULT);
        mScQuestionTextPaint.setColor(Color.BLACK);
        mTitlePaint.setColor(Color.BLACK);

        mScroller = new Scroller(context);
        mZoomer = new Scroller(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        mGestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    public void setOnLongPressListener(OnLongPressListener listener) {
        mLongPressListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        mSelectionChangeListener = listener;
    }

    public void setStrictMarking(boolean strict) {
        mStrictMarking = strict;
    }

    public void setLockTap(boolean lockTap) {
        mLockTap = lockTap;
    }

    public void setDisabledAllEvent(boolean disabled) {
        mDisabledAllEvent = disabled;
    }

    /**
     * Hands over a puzzle as the managed side keeps it: the model, with the ApiWords of a typical
     * puzzle or scanword (null for court and fillword puzzles, whose words are in the model).
     */
    public void setCrossword(CrosswordModel model, List<ApiWord> words) {
        // Each call replaces all puzzle state, so old selections, undo entries and drags never
        // index into the new grid.
        mCrossword = Crossword.fromModel(model, words);
        mPuzzleWidth = model.getWidth();
        mPuzzleHeight = model.getHight();
        // Filled in three passes: word and question cells, court marks, then the model's per-place
        // maps.
        mPuzzleCells = new Cell[mPuzzleHeight][mPuzzleWidth];
        mSelection = null;
        mUndoBuffer.clear();
        mSelectedFillwords.clear();
        // Each puzzle gets its own renderer, which keeps the puzzle's selection and Court6 row spaces.
        mRenderer = new Renderer(this);
        CrosswordType type = mCrossword.getType();
        for (Crossword.Word word : allWords()) {
            Cell question = null;
            if (word.getScanwordCell() != null) {
                // The question cell is created at its own place, which is not one of the word's
                // answer cells.
                question = cellAt(word.getStartRowScanword(), word.getStartColumnScanword());
                question.isScanword = true;
                // Question cells hold their text as is; '_' breaks its lines.
                question.mChar = word.getHint();
                // Set for court and fillword words, which have no across or down direction.
                question.cellWithoutDirection = word.getDirection() == Crossword.DIRECTION_NONE;
            }
            for (Crossword.Cell answer : word.getAnswer()) {
                Cell cell = cellAt(answer.getCourtRow(), answer.getCourtColumn());
                // Fillword letters are written at once, as the player finds words by dragging over
                // shown letters.
                if (type == CrosswordType.Fillword)
                    cell.setChar(answer.chars());
            }
            // The arrow belongs to the first answer cell, next to the question.
            if (word.getArrowType() != null && word.getLength() > 0)
                cellAt(word.getAnswer()[0].getCourtRow(), word.getAnswer()[0].getCourtColumn()).setArrowType(word.getArrowType());
        }
        if (model.getCourtWords() != null) {
            for (ApiCourtWord courtWord : model.getCourtWords()) {
                for (ApiCourt8Cell apiCell : courtWord.getCells()) {
                    // Safe to read directly: each court cell is also an answer cell of a
                    // direction-less word, so the loop above already created it.
                    Cell cell = mPuzzleCells[apiCell.getY()][apiCell.getX()];
                    if (apiCell.getType() != null) {
                        // The same mark goes to one of three setters by puzzle type; for any other
                        // type it is dropped.
                        if (type == CrosswordType.Court8)
                            cell.setCell8CellType(apiCell.getType());
                        else if (type == CrosswordType.Court4)
                            cell.setCell4CellType(apiCell.getType());
                        else if (type == CrosswordType.Court6)
                            cell.setCell6CellType(apiCell.getType());
                    }
                    if (apiCell.getCellOrientation() != null)
                        cell.setCellOrientation(apiCell.getCellOrientation());
                }
            }
        }

        // The model's maps are indexed [column][row].
        for (int row = 0; row < mPuzzleHeight; row++) {
            for (int col = 0; col < mPuzzleWidth; col++) {
                // With hidden cells every place holds a cell, so that borders can be drawn
                // between the hidden and the visible ones.
                Cell cell = ENABLE_HIDE_CELL ? cellAt(row, col) : mPuzzleCells[row][col];
                if (cell == null)
                    continue;
                // A missing visible map means everything is shown; the other missing maps default
                // to false or null.
                cell.mVisibleItems = valueAt(model.getVisibleValue(), col, row, true);
                cell.mShouldBeVisible = valueAt(model.getShouldBeVisibleItems(), col, row, false);
                cell.isDelighted = valueAt(model.getDelighted(), col, row, false);
                cell.mTitle = valueAt(model.getTitleMap(), col, row);
                cell.mFooter = valueAt(model.getFooterMap(), col, row);
                cell.mNumber = valueAt(model.getValues(), col, row);
                if (model.getLines() != null && model.getLines()[col][row] != null)
                    cell.mLineModel = model.getLines()[col][row];
                // Question cells keep their hint text, so saved letters and completion marks are
                // not applied to them.
                if (cell.isScanword)
                    continue;
                char[][] charMap = model.getCharMap();
                // Only letters and digits are restored; the ' ' that getProgress writes for empty
                // places is skipped.
                if (charMap != null && Character.isLetterOrDigit(charMap[col][row]))
                    cell.setChar(String.valueOf(charMap[col][row]));
                // Completed places come back with FLAG_CHEATED, which also blocks taps on them
                // when tap lock is on.
                if (valueAt(model.getCompletedList(), col, row, false))
                    cell.setFlag(Cell.FLAG_CHEATED, true);
            }
        }
        // Rebuilds each word's solved array from the restored flags, so isCompleted agrees with
        // the loaded progress.
        for (Crossword.Word word : allWords()) {
            for (int i = 0; i < word.getLength(); i++)
                word.getsolvedCell()[i] = puzzleCell(word.getAnswer()[i]).isFlagSet(Cell.FLAG_CHEATED);
        }

        mFirstInit = true;
        // Returns early until the view has a size; onSizeChanged calls it again then.
        resetScale();
    }

    /**
     * Creates the Cell on first use and remembers its row and column in it.
     */
    private Cell cellAt(int row, int col) {
        if (mPuzzleCells[row][col] == null) {
            Cell cell = new Cell();
            cell.setRow(row);
            cell.setColumn(col);
            mPuzzleCells[row][col] = cell;
        }
        return mPuzzleCells[row][col];
    }

    /**
     * Model maps are read [col][row]; a null map gives the default for every place.
     */
    private static boolean valueAt(boolean[][] map, int col, int row, boolean otherwise) {
        return map == null ? otherwise : map[col][row];
    }

    private static String valueAt(String[][] map, int col, int row) {
        return map == null ? null : map[col][row];
    }

    /**
     * A new list on each call, in the order across, down, none; handleCellTap and
     * handleCellLongPress prefer the first word in this order.
     */
    private List<Crossword.Word> allWords() {
        List<Crossword.Word> words = new ArrayList<>(mCrossword.getWordsAcross());
        words.addAll(mCrossword.getWordsDown());
        words.addAll(mCrossword.getWordsNone());
        return words;
    }

    private Cell puzzleCell(Crossword.Cell answer) {
        return mPuzzleCells[answer.getCourtRow()][answer.getCourtColumn()];
    }

    /**
     * Index of the place in the word's answer, 0 for the word's question cell, else -1; for CAR
     * down from (0,0), place (2,0) gives 2.
     */
    private static int indexOf(Crossword.Word word, int row, int col) {
        for (int i = 0; i < word.getLength(); i++) {
            if (word.getAnswer()[i].getCourtRow() == row && word.getAnswer()[i].getCourtColumn() == col)
                return i;
        }
        return word.getStartRowScanword() == row && word.getStartColumnScanword() == col ? 0 : -1;
    }

    /**
     * Enters a letter into the current cell and moves to the next cell of the word.
     */
    public void inputLetter(String letter) {
        if (mSelection == null)
            return;
        Crossword.Word word = mSelection.mWord;
        // The letter goes into the selected cell before the selection moves on.
        Crossword.Cell answer = word.getAnswer()[mSelection.mCell];
        Cell cell = puzzleCell(answer);
        String previous = cell.getChar();
        boolean changed = cell.setChar(letter);
        if (changed) {
            // Keeps the letter being replaced and a copy of the selection, so undo restores both.
            mUndoBuffer.add(new UndoItem(previous, answer.getCourtRow(), answer.getCourtColumn())
                    .setSelectable(new Selectable(mSelection)));
            cell.markError(answer, mStrictMarking);
        }
        // On the last cell the selection stays put, so further letters overwrite it.
        if (mSelection.isCellWithinBounds(mSelection.mCell + 1))
            mSelection = new Selectable(word, mSelection.mCell + 1);
        // Reports the cell that was written, not the newly selected one.
        afterChange(changed, answer.getCourtRow(), answer.getCourtColumn());
    }

    /**
     * Clears the current cell; from an empty cell, steps back one cell of the word and clears that.
     */
    public void eraseLetter() {
        if (mSelection == null)
            return;
        // Example: in CAT with the last cell empty and selected, the selection moves to index 1
        // and A is cleared; at index 0 it stays.
        if (puzzleCell(mSelection.mWord.getAnswer()[mSelection.mCell]).isEmpty()
                && mSelection.isCellWithinBounds(mSelection.mCell - 1))
            mSelection = new Selectable(mSelection.mWord, mSelection.mCell - 1);
        Crossword.Cell answer = mSelection.mWord.getAnswer()[mSelection.mCell];
        Cell cell = puzzleCell(answer);
        String previous = cell.getChar();
        boolean changed = cell.clearChar();
        if (changed) {
            mUndoBuffer.add(new UndoItem(previous, answer.getCourtRow(), answer.getCourtColumn())
                    .setSelectable(new Selectable(mSelection)));
            cell.markError(answer, false);
        }
        afterChange(changed, answer.getCourtRow(), answer.getCourtColumn());
    }

    /**
     * Takes back the last entry and its selection.
     */
    public void undo() {
        if (mUndoBuffer.isEmpty())
            return;
        UndoItem item = mUndoBuffer.remove(mUndoBuffer.size() - 1);
        // mChars[0][0] holds the letter replaced by the undone change, which is written back.
        boolean changed = mPuzzleCells[item.mStartRow][item.mStartCol].setChar(item.mChars[0][0]);
        if (item.mSelectable != null)
            mSelection = item.mSelectable;
        afterChange(changed, item.mStartRow, item.mStartCol);
    }

    /**
     * Completes the words through the cell and reports the change; when no letter changed, only
     * the selection is drawn again.
     */
    private void afterChange(boolean changed, int row, int col) {
        if (!changed) {
            renderSelection();
            return;
        }
        boolean completed = false;
        for (Crossword.Word word : allWords()) {
            // Only words through the changed place that are not yet completed and whose every cell
            // now holds its answer are completed.
            if (word.isCompleted() || indexOf(word, row, col) < 0 || !isWordSolved(word))
                continue;
            completed = true;
            for (int i = 0; i < word.getLength(); i++) {
                puzzleCell(word.getAnswer()[i]).setFlag(Cell.FLAG_CHEATED, true);
                word.getsolvedCell()[i] = true;
                // Started once for each cell index of the completed word.
                new SetActiveCharWordListAsync(word, i, mCrossword).execute();
            }
        }
        // Completion changes every cell of a word, so the whole bitmap is rendered again;
        // otherwise only the selection is redrawn.
        if (completed)
            regenerateBitmaps();
        else
            renderSelection();

        // Without a state listener the letter still changes, but nothing is reported.
        if (mStateChangeListener == null)
            return;
        mStateChangeListener.onCrosswordChanged(this);
        mStateChangeListener.needSaveCurrentProgress(getProgress());
        // Cells shared by crossing words are checked once per word; that does not change the
        // result. With no words at all, solved stays true.
        boolean filled = true;
        boolean solved = true;
        for (Crossword.Word word : allWords()) {
            for (Crossword.Cell answer : word.getAnswer()) {
                filled &= !puzzleCell(answer).isEmpty();
                solved &= puzzleCell(answer).isSolved(answer);
            }
        }
        // Solved wins; an empty cell means neither callback is sent.
        if (solved)
            mStateChangeListener.onCrosswordSolved(this);
        else if (filled)
            mStateChangeListener.onCrosswordUnsolved(this);
    }

    /**
     * Checks the entered letters, not the solved array, so it also finds solutions typed by the
     * player.
     */
    private boolean isWordSolved(Crossword.Word word) {
        for (Crossword.Cell answer : word.getAnswer()) {
            if (!puzzleCell(answer).isSolved(answer))
                return false;
        }
        return true;
    }

    /**
     * The progress as CrosswordModel takes it back: the letters ([column][row], ' ' when empty)
     * and the completed cells.
     */
    private List<Object> getProgress() {
        // Both maps are [column][row], matching the model's maps that setCrossword reads; for a 3
        // by 3 grid, charMap[2][0] is row 0, column 2.
        char[][] charMap = new char[mPuzzleWidth][mPuzzleHeight];
        boolean[][] completedList = new boolean[mPuzzleWidth][mPuzzleHeight];
        for (int row = 0; row < mPuzzleHeight; row++) {
            for (int col = 0; col < mPuzzleWidth; col++) {
                Cell cell = mPuzzleCells[row][col];
                // Question cells and empty places save as ' ' and are never marked completed.
                boolean hasLetter = cell != null && !cell.isScanword && !cell.isEmpty();
                charMap[col][row] = hasLetter ? cell.getChar().charAt(0) : EMPTY_CHAR;
                completedList[col][row] = hasLetter && cell.isFlagSet(Cell.FLAG_CHEATED);
            }
        }
        return Arrays.asList(charMap, completedList);
    }

    /**
     * Shows a word found elsewhere (by the circle keyboard) when it is one of the puzzle's words
     * and still hidden. Returns whether it was shown.
     */
    public boolean revealWord(String text) {
        if (mCrossword == null || text == null)
            return false;
        for (Crossword.Word word : allWords()) {
            // Matching ignores case; only the first uncompleted word with that answer is shown on
            // each call.
            if (!word.getAnswerText().equalsIgnoreCase(text) || word.isCompleted())
                continue;
            for (int i = 0; i < word.getLength(); i++) {
                Crossword.Cell answer = word.getAnswer()[i];
                Cell cell = puzzleCell(answer);
                cell.setChar(answer.chars());
                cell.setFlag(Cell.FLAG_CHEATED, true);
                word.getsolvedCell()[i] = true;
                // Hidden cells are made visible, and the selection listener hears about each one.
                if (!cell.mVisibleItems) {
                    cell.mVisibleItems = true;
                    if (mSelectionChangeListener != null)
                        mSelectionChangeListener.changedCellVisibility(answer.getCourtRow(), answer.getCourtColumn(), true);
                }
                // Draws the cell straight onto the rendered bitmap when it already exists.
                if (mPuzzleCanvas != null)
                    mRenderer.renderCellsRectangle(mPuzzleCanvas, answer.getCourtRow(), answer.getCourtColumn());
            }
            if (mStateChangeListener != null)
                mStateChangeListener.addedLaterInCrossword(text, word.getStartRow(), word.getStartColumn());
            // The revealed word is already completed here, so afterChange's completion loop passes
            // over it; the change and solved state are still reported.
            afterChange(true, word.getAnswer()[0].getCourtRow(), word.getAnswer()[0].getCourtColumn());
            return true;
        }
        return false;
    }

    void handleCellTap(CellOffset offset) {
        // With tap lock, places without a cell and completed cells ignore taps.
        if (mCrossword == null || (mLockTap && !checkIfTapEnable(offset)))
            return;
        // With a word selected, a tap whose cell centre falls in the centre image square reports
        // the image instead of changing the selection.
        if (CENTER_IMAGE && getSelectedWord() != null && getCenterRect().contains(
                cellLeft(offset.mColumn) + mCellSize / 2, cellLeft(offset.mRow) + mCellSize / 2)) {
            if (mStateChangeListener != null) {
                RectF rect = toScreen(getCenterRect());
                mStateChangeListener.onZoomCenterImage(rect.left, rect.top, rect.width(), rect.height(),
                        mRenderScale, getSelectedWord().getHint());
            }
            return;
        }
        Crossword.Word current = getSelectedWord();
        List<Crossword.Word> through = wordsThrough(offset);
        if (through.isEmpty())
            return;
        Crossword.Word word = through.get(0);
        int index = indexOf(word, offset.mRow, offset.mColumn);
        // Example: in the three-word sample, (0,0) lies in CAT then CAR. The first tap selects CAT
        // at index 0; a second tap there gives (0 + 1) % 2 = 1, so CAR; a third goes back to CAT.
        // A tap elsewhere in the current word keeps that word.
        if (current != null && through.contains(current)) {
            int currentIndex = indexOf(current, offset.mRow, offset.mColumn);
            // A second tap on the current cell takes the other word through it.
            if (currentIndex == mSelection.mCell && through.size() > 1) {
                word = through.get((through.indexOf(current) + 1) % through.size());
                index = indexOf(word, offset.mRow, offset.mColumn);
            } else {
                word = current;
                index = currentIndex;
            }
        }
        mSelection = new Selectable(word, index);
        renderSelection();
        if (mSelectionChangeListener != null)
            mSelectionChangeListener.onSelectionChanged(this, word, index);
    }

    /**
     * No tap lock check here, so long presses also reach completed cells.
     */
    void handleCellLongPress(CellOffset offset) {
        List<Crossword.Word> through = wordsThrough(offset);
        if (through.isEmpty() || mLongPressListener == null)
            return;
        // contains(null) is false, so without a selection the first word in allWords order is
        // taken.
        Crossword.Word word = through.contains(getSelectedWord()) ? getSelectedWord() : through.get(0);
        mLongPressListener.onCellLongPressed(this, word, indexOf(word, offset.mRow, offset.mColumn));
    }

    private List<Crossword.Word> wordsThrough(CellOffset offset) {
        List<Crossword.Word> words = new ArrayList<>();
        for (Crossword.Word word : allWords()) {
            if (indexOf(word, offset.mRow, offset.mColumn) >= 0)
                words.add(word);
        }
        return words;
    }

    boolean checkIfTapEnable(CellOffset offset) {
        Cell cell = mPuzzleCells[offset.mRow][offset.mColumn];
        // False for empty places and completed cells.
        return cell != null && !cell.isFlagSet(Cell.FLAG_CHEATED);
    }

    private void renderSelection() {
        if (mPuzzleCanvas != null) {
            // The last argument is true only for Fillscan puzzles.
            mRenderer.renderSelection(mPuzzleCanvas, false, mCrossword.getType() == CrosswordType.Fillscan);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCrossword == null)
            return false;
        // Fillword drags are handled before the detectors, which still receive the same event.
        if (FILLWORDS && mCrossword.getType() == CrosswordType.Fillword && !mDisabledAllEvent)
            handleFillwordTouch(ev);
        mScaleDetector.onTouchEvent(ev);
        // While a pinch is in progress the gesture detector gets nothing, so a pinch does not also
        // tap or scroll.
        if (!mScaleDetector.isInProgress())
            mGestureDetector.onTouchEvent(ev);
        return true;
    }

    private void handleFillwordTouch(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Remembers whether panning was already on when this gesture began.
        if (action == MotionEvent.ACTION_DOWN)
            mPanDrag = EnableMoveCrossword;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean panned = EnableMoveCrossword;
            // A long press turns panning on for the drag that follows it; that drag's end turns it off.
            EnableMoveCrossword = panned && !mPanDrag;
            // Only a release without panning checks the drag against the words; a cancel or a pan
            // just drops it.
            if (!panned && action == MotionEvent.ACTION_UP)
                matchFillword();
            else
                clearSelectedFillwords();
            return;
        }
        CellOffset offset = new CellOffset();
        // Panning, pinching, several fingers or a point outside the grid leave the drag unchanged.
        if (EnableMoveCrossword || mScaleInProgress || ev.getPointerCount() > 1
                || !getCellOffset(ev.getX(), ev.getY(), offset))
            return;
        Cell cell = mPuzzleCells[offset.mRow][offset.mColumn];
        // Completed cells and cells already in the drag are skipped, so a drag never visits a cell
        // twice.
        if (cell == null || cell.isFlagSet(Cell.FLAG_CHEATED) || mSelectedFillwords.contains(cell))
            return;
        if (!mSelectedFillwords.isEmpty()) {
            Cell last = mSelectedFillwords.get(mSelectedFillwords.size() - 1);
            // Only a neighbour of the last cell, beside it or above or below, joins the drag.
            if (Math.abs(last.row - cell.row) + Math.abs(last.column - cell.column) != 1)
                return;
        } else if (action != MotionEvent.ACTION_DOWN) {
            return;
        }
        mSelectedFillwords.add(cell);
        if (mPuzzleCanvas != null) {
            mRenderer.renderSelection(mPuzzleCanvas, false, mSelectedFillwords);
            invalidate();
        }
        // The zoomed cell always follows the newest cell of the drag.
        reportZoomCell(cell, true, true);
    }

    private void reportZoomCell(Cell cell, boolean visible, boolean animated) {
        if (mStateChangeListener == null)
            return;
        // The cell's unscaled square, moved to screen pixels by toScreen.
        RectF rect = toScreen(new RectF(cellLeft(cell.column), cellLeft(cell.row),
                cellLeft(cell.column) + mCellSize, cellLeft(cell.row) + mCellSize));
        mStateChangeListener.onZoomCell(rect.left, rect.top, rect.width(), rect.height(), mRenderScale,
                cell.getChar(), mAnswerTextPaint.getTextSize() * mRenderScale, visible, animated);
    }

    private void matchFillword() {
        if (mSelectedFillwords.isEmpty())
            return;
        ArrayList<Cell> cells = new ArrayList<>(mSelectedFillwords);
        Crossword.Word found = null;
        for (Crossword.Word word : mCrossword.getWordsNone()) {
            if (word.isCompleted() || word.getLength() != cells.size())
                continue;
            boolean same = true;
            // Cell i of the drag must be answer cell i, so a reversed drag does not match; T, A, C
            // over CAT fails at its first cell.
            for (int i = 0; i < cells.size(); i++) {
                same &= indexOf(word, cells.get(i).row, cells.get(i).column) == i;
            }
            if (same) {
                found = word;
                break;
            }
        }
        if (found != null) {
            // The found word's cells are marked completed, which blocks new drags over them.
            for (int i = 0; i < cells.size(); i++) {
                cells.get(i).setFlag(Cell.FLAG_CHEATED, true);
                found.getsolvedCell()[i] = true;
            }
        }
        // The copy in cells keeps the drag for the listeners after this clears it.
        clearSelectedFillwords();
        if (mSelectionChangeListener != null) {
            mSelectionChangeListener.onFillwordSelected(found, cells, found != null);
            if (found != null)
                mSelectionChangeListener.forPlaceRemovedWord(cells, found.getAnswerText());
        }
        if (found != null && mStateChangeListener != null) {
            mStateChangeListener.onCrosswordChanged(this);
            mStateChangeListener.needSaveCurrentProgress(getProgress());
            boolean all = true;
            // Solved once every direction-less word is completed; this path sends no unsolved
            // report.
            for (Crossword.Word word : mCrossword.getWordsNone())
                all &= word.isCompleted();
            if (all)
                mStateChangeListener.onCrosswordSolved(this);
        }
    }

    /**
     * Drops the fillword cells being selected, hides the zoom cell and draws them plain again.
     */
    void clearSelectedFillwords() {
        if (mSelectedFillwords.isEmpty())
            return;
        // Hides the zoom shown for the last cell of the drag.
        reportZoomCell(mSelectedFillwords.get(mSelectedFillwords.size() - 1), false, false);
        if (mPuzzleCanvas != null) {
            // A copy is passed because the list is cleared right after.
            mRenderer.renderSelection(mPuzzleCanvas, true, new ArrayList<>(mSelectedFillwords));
            invalidate();
        }
        mSelectedFillwords.clear();
    }

    /**
     * Turns a point on screen into the cell under it; false outside the grid.
     */
    boolean getCellOffset(float x, float y, CellOffset offset) {
        if (mCrossword == null)
            return false;
        // Example: offset (10, 20), scale 2, 40 px cells and 1 px stroke give a step of 39; x =
        // 100 becomes 45, column 1, and y = 180 becomes 80, row 2.
        float unscaledX = (x - mBitmapOffset.x) / mRenderScale;
        float unscaledY = (y - mBitmapOffset.y) / mRenderScale;
        float step = cellLeft(1);
        int row = (int) Math.floor(unscaledY / step);
        if (mCrossword.getType() == CrosswordType.Court6) {
            // Court6 rows are moved up or down, and even rows right by half a cell.
            mRenderer.generate6CourtsSpaces(mPuzzleHeight, mCellSize);
            for (int r = mPuzzleHeight - 1; r >= 0; r--) {
                Float space = mRenderer.mapSpaces.get(r);
                if (unscaledY >= r * step + (space == null ? 0 : space)) {
                    row = r;
                    break;
                }
            }
            if (row % 2 == 0)
                unscaledX -= mCellSize / 2;
        }
        int col = (int) Math.floor(unscaledX / step);
        // Points left of or above the grid, and rows or columns past its size, are outside.
        if (unscaledX < 0 || unscaledY < 0 || row < 0 || col < 0 || row >= mPuzzleHeight || col >= mPuzzleWidth)
            return false;
        if (mCrossword.getType() == CrosswordType.Court4 && mPuzzleCells[row][col] == null) {
            // HORIZONTAL and VERTICAL cells are drawn half a cell into the places on either side.
            int nextCol = col + (unscaledX - cellLeft(col) < step / 2 ? -1 : 1);
            int nextRow = row + (unscaledY - cellLeft(row) < step / 2 ? -1 : 1);
            if (hasOrientation(row, nextCol, CellOrientation.HORIZONTAL))
                col = nextCol;
            else if (hasOrientation(nextRow, col, CellOrientation.VERTICAL))
                row = nextRow;
        }
        offset.mRow = row;
        offset.mColumn = col;
        return true;
    }

    private boolean hasOrientation(int row, int col, CellOrientation orientation) {
        return row >= 0 && col >= 0 && row < mPuzzleHeight && col < mPuzzleWidth && mPuzzleCells[row][col] != null
                && mPuzzleCells[row][col].getCellOrientation() == orientation;
    }

    /**
     * A cell's left (or top) edge before scaling; cells share their border unless SCANWORD.
     */
    private float cellLeft(int pos) {
        // Example: with 40 px cells and a 1 px stroke, pos 3 gives 117; with SCANWORD it gives
        // 120.
        return pos * (SCANWORD ? mCellSize : mCellSize - mStrokeWidth);
    }

    private RectF getCenterRect() {
        // Example: nine 40 px columns with a 1 px stroke give a width of 312 + 40 = 352, so a 120
        // px square starts at (352 - 120) / 2 = 116.
        float size = mCellSize * CenterImageCellCount;
        float left = (calculateUnscaledCrosswordWidth() - size) / 2;
        float top = (calculateUnscaledCrosswordHeight() - size) / 2;
        return new RectF(left, top, left + size, top + size);
    }

    private RectF toScreen(RectF unscaled) {
        return new RectF(mBitmapOffset.x + unscaled.left * mRenderScale, mBitmapOffset.y + unscaled.top * mRenderScale,
                mBitmapOffset.x + unscaled.right * mRenderScale, mBitmapOffset.y + unscaled.bottom * mRenderScale);
    }

    float calculateUnscaledCrosswordWidth() {
        // Court6's even rows stand half a cell to the right.
        float court6Shift = mCrossword.getType() == CrosswordType.Court6 ? mCellSize / 2 : 0;
        // The last cell's left edge plus one cell; nine Court6 columns give 352 + 20 = 372.
        return cellLeft(mPuzzleWidth - 1) + mCellSize + court6Shift;
    }

    float calculateUnscaledCrosswordHeight() {
        return cellLeft(mPuzzleHeight - 1) + mCellSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mContentRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        resetScale();
    }

    /**
     * Fits the whole puzzle into the view and renders it again.
     */
    private void resetScale() {
        if (mCrossword == null || mContentRect.isEmpty())
            return;
        // Example: a 720 by 1000 content rect and a 352 by 352 puzzle give min(2.045, 2.84), so
        // 2.045.
        mMinScale = Math.min(mContentRect.width() / calculateUnscaledCrosswordWidth(),
                mContentRect.height() / calculateUnscaledCrosswordHeight());
        mRenderScale = mMinScale;
        mFirstInit = true;
        recomputePuzzleRect();
        regenerateBitmaps();
    }

    void recomputePuzzleRect() {
        mPuzzleRect.set(0, 0, calculateUnscaledCrosswordWidth() * mRenderScale,
                calculateUnscaledCrosswordHeight() * mRenderScale);
        // A puzzle wider than the content may move until its edges meet the content's; a narrower
        // one stays centred.
        float freeX = mContentRect.width() - mPuzzleRect.width();
        float freeY = mContentRect.height() - mPuzzleRect.height();
        mTranslationBounds.set(mContentRect.left + Math.min(freeX, freeX / 2), mContentRect.top + Math.min(freeY, freeY / 2),
                mContentRect.left + Math.max(0, freeX / 2), mContentRect.top + Math.max(0, freeY / 2));
        constrainTranslation();
    }

    /**
     * Keeps the scale between fitting the whole puzzle and MAX_SCALE; true when it was clamped.
     */
    boolean constrainScaling() {
        // If fitting needs more than MAX_SCALE, the upper limit becomes mMinScale; with mMinScale
        // 2.045 a scale of 4 becomes 3.
        float scale = Math.max(mMinScale, Math.min(mRenderScale, Math.max(mMinScale, MAX_SCALE)));
        if (scale == mRenderScale)
            return false;
        mRenderScale = scale;
        return true;
    }

    void constrainTranslation() {
        // Clamps the offset into the bounds set by recomputePuzzleRect.
        mBitmapOffset.x = Math.max(mTranslationBounds.left, Math.min(mBitmapOffset.x, mTranslationBounds.right));
        mBitmapOffset.y = Math.max(mTranslationBounds.top, Math.min(mBitmapOffset.y, mTranslationBounds.bottom));
    }

    void setCenterCrossword() {
        // For a puzzle narrower than the content both bounds are equal, so this is its centred
        // place.
        mBitmapOffset.set(mTranslationBounds.centerX(), mTranslationBounds.centerY());
        invalidate();
    }

    void regenerateBitmaps() {
        // Nothing is rendered until there is a puzzle and the view has a size.
        if (mCrossword == null || mPuzzleRect.isEmpty())
            return;
        synchronized (mRendererLock) {
            // Only the newest task is kept; a previous one is cancelled before it is replaced.
            if (mRenderTask != null)
                mRenderTask.cancel(false);
            mRenderTask = new RenderTask(this, mRenderScale);
            mRenderTask.execute();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // During a fling the offset follows the scroller, is clamped, and another frame is
            // requested until the scroller finishes.
            mBitmapOffset.set(mScroller.getCurrX(), mScroller.getCurrY());
            constrainTranslation();
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPuzzleBitmap == null)
            return;
        canvas.save();
        // Translating first keeps the offset in screen pixels, while the scale applies around the
        // bitmap's top-left corner.
        canvas.translate(mBitmapOffset.x, mBitmapOffset.y);
        canvas.scale(mBitmapScale, mBitmapScale);
        canvas.drawBitmap(mPuzzleBitmap, 0, 0, null);
        canvas.restore();
    }

    public Crossword getCrossword() {
        return mCrossword;
    }

    public Crossword.Word getSelectedWord() {
        return mSelection == null ? null : mSelection.mWord;
    }

    Selectable getSelection() {
        return mSelection;
    }

    /**
     * The live grid, not a copy; changes made through it show in the view.
     */
    Cell[][] getPuzzleCells() {
        return mPuzzleCells;
    }

    int getPuzzleWidth() {
        return mPuzzleWidth;
    }

    int getPuzzleHeight() {
        return mPuzzleHeight;
    }

    float getCellSize() {
        return mCellSize;
    }

    float getRenderScale() {
        return mRenderScale;
    }

    void setRenderScale(float scale) {
        mRenderScale = scale;
    }

    float getScaleStart() {
        return mScaleStart;
    }

    void setScaleStart(float scale) {
        mScaleStart = scale;
    }

    void setBitmapScale(float scale) {
        mBitmapScale = scale;
    }

    PointF getBitmapOffset() {
        return mBitmapOffset;
    }

    RectF getPuzzleRect() {
        return mPuzzleRect;
    }

    RectF getContentRect() {
        return mContentRect;
    }

    RectF getTranslationBounds() {
        return mTranslationBounds;
    }

    Object getRendererLock() {
        return mRendererLock;
    }

    void setRenderTask(RenderTask task) {
        mRenderTask = task;
    }

    void setPuzzleCanvas(Canvas canvas) {
        mPuzzleCanvas = canvas;
    }

    void setPuzzleBitmap(Bitmap bitmap) {
        mPuzzleBitmap = bitmap;
    }

    boolean getFirstInit() {
        return mFirstInit;
    }

    void setFirstInit(boolean firstInit) {
        mFirstInit = firstInit;
    }

    Scroller getScroller() {
        return mScroller;
    }

    Scroller getZoomer() {
        return mZoomer;
    }

    ScaleGestureDetector getScaleDetector() {
        return mScaleDetector;
    }

    boolean getLockTap() {
        return mLockTap;
    }

    boolean getDisabledAllEvent() {
        return mDisabledAllEvent;
    }

    void setScaleInProgress(boolean inProgress) {
        mScaleInProgress = inProgress;
    }

    boolean getIsZooming() {
        return mIsZooming;
    }

    void setIsZooming(boolean zooming) {
        mIsZooming = zooming;
    }

    boolean getIgnoreZoom() {
        return mIgnoreZoom;
    }

    void setIgnoreZoom(boolean ignore) {
        mIgnoreZoom = ignore;
    }

    OnStateChangeListener getStateChangeListener() {
        return mStateChangeListener;
    }

    int getMarkerDisplayMode() {
        return mMarkerDisplayMode;
    }

    Paint getCellFillPaint() {
        return mCellFillPaint;
    }

    Paint getCellStrokePaint() {
        return mCellStrokePaint;
    }

    Paint getSelectedWordFillPaint() {
        return mSelectedWordFillPaint;
    }

    Paint getSelectedCellFillPaint() {
        return mSelectedCellFillPaint;
    }

    Paint getDelightedStrokePaint() {
        return mDelightedStrokePaint;
    }

    Paint getExtraLineOnBorderPaint() {
        return mExtraLineOnBorderPaint;
    }

    Paint getTransparentPaint() {
        return mTransparentPaint;
    }

    Paint getLinePaint() {
        return mLinePaint;
    }

    Paint getCenterImagePaint() {
        return mCenterImagePaint;
    }

    TextPaint getAnswerTextPaint() {
        return mAnswerTextPaint;
    }

    TextPaint getScQuestionTextPaint() {
        return mScQuestionTextPaint;
    }

    TextPaint getTitlePaint() {
        return mTitlePaint;
    }

    RectF getAnswerTextRect() {
        return mAnswerTextRect;
    }

    RectF getSCQuestionTextRect() {
        return mSCQuestionTextRect;
    }

    RectF getTitleRect() {
        return mTitleRect;
    }

    RectF getFooterRect() {
        return mFooterRect;
    }

    RectF getLineRect() {
        return mLineRect;
    }

    Rect getTempRect() {
        return mTempRect;
    }

    Rect getTempRectSC() {
        return mTempRectSC;
    }

    /**
     * No clue numbers are drawn, so answers and questions take the whole cell.
     */
    float getNumberTextPadding() {
        return 0;
    }

    float getNumberTextHeight() {
        return 0;
    }

    float getAnswerTextSize() {
        return mAnswerTextPaint.getTextSize();
    }

    float getQuestionScanwordTextSize() {
        return mScQuestionTextPaint.getTextSize();
    }

    int getAnswerTextColor() {
        return mAnswerTextColor;
    }

    int getSolvedTextColor() {
        return mSolvedTextColor;
    }
}
