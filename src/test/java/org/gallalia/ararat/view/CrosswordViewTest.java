/*
 * Drives CrosswordView with synthetic touches, typed letters and main-looper idling, using either
 * the example activity's 3 by 3 puzzle or puzzles a test loads itself. It then checks cells,
 * selection, zoom and scroll bounds, and the exact order of listener calls. record() builds
 * dynamic-proxy listeners that add each call to calls as its method name plus word hints and plain
 * values, and keep the last List argument as lastProgress. Tests compare whole calls lists, so the
 * order in which the view reports events is part of what is checked. Static switches set by single
 * tests are reset in tearDown, because they persist on the class.
 */
package org.gallalia.ararat.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gallalia.ararat.core.Crossword;
import org.gallalia.ararat.example.CrosswordExampleActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CrosswordViewTest {
    /**
     * One string per listener call, in the order the view made the calls.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The last List passed to any recorded listener; tests read index 0 as a char[][] map and
     * index 1 as a boolean[][] map.
     */
    private List lastProgress;
    private CrosswordView view;

    @Before
    public void setUp() {
        // Runs AsyncTasks inline, so work started by input is finished when the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The example's puzzle: CAT across row 0, CAR down column 0, RAT across row 2.
        view = (CrosswordView) ((android.view.ViewGroup) Robolectric.buildActivity(CrosswordExampleActivity.class)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        // The three listeners record into the same list, so calls interleaves their events in
        // order.
        view.setOnSelectionChangeListener((CrosswordView.OnSelectionChangeListener) record(CrosswordView.OnSelectionChangeListener.class));
        view.setOnStateChangeListener((CrosswordView.OnStateChangeListener) record(CrosswordView.OnStateChangeListener.class));
        view.setOnLongPressListener((CrosswordView.OnLongPressListener) record(CrosswordView.OnLongPressListener.class));
        // 300 by 300 px gives 100 px per cell for the 3 by 3 example, which tap() relies on.
        layout(view);
    }

    @After
    public void tearDown() {
        // These static flags stay set on the class, so every flag a test turns on is turned off
        // here before the next test.
        CrosswordView.SCANWORD = false;
        CrosswordView.FILLWORDS = false;
        CrosswordView.ENABLE_HIDE_CELL = false;
        CrosswordView.CENTER_IMAGE = false;
    }

    /** A listener that records each call as "name word-hint index". */
    private Object record(Class<?> type) {
        // Any listener interface can be recorded this way; every method returns null.
        return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            // A method with no parameters receives null for args, which is treated as an empty
            // array.
            for (Object arg : args == null ? new Object[0] : args) {
                // A word is written as its hint; a word with a null hint writes the text null, as
                // in "onFillwordSelected null true" for fillword words. Null arguments and
                // unlisted types are not written at all.
                if (arg instanceof Crossword.Word) call.append(' ').append(((Crossword.Word) arg).getHint());
                else if (arg instanceof Integer || arg instanceof Boolean || arg instanceof String) call.append(' ').append(arg);
                else if (arg instanceof List) lastProgress = (List) arg;
            }
            // For example, onSelectionChanged with CAT and index 1 is recorded as
            // "onSelectionChanged Pet that purrs 1".
            calls.add(call.toString());
            return null;
        });
    }

    private static void layout(CrosswordView view) {
        // EXACTLY fixes the view at 300 px square, whatever the puzzle size.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN time and event time are both now; a second touch call starts a new time, so a held
        // press is produced by idling the looper rather than by these times.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Taps the middle of a cell of the 3x3 grid, which fills the 300 px view. */
    private void tap(int row, int col) {
        // For example, tap(2, 1) touches x = 150 and y = 250, the middle of row 2, column 1.
        touch(MotionEvent.ACTION_DOWN, col * 100 + 50, row * 100 + 50);
        touch(MotionEvent.ACTION_UP, col * 100 + 50, row * 100 + 50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String letters) {
        for (char letter : letters.toCharArray())
            view.inputLetter(String.valueOf(letter));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Cell cell(int row, int col) {
        return view.getPuzzleCells()[row][col];
    }

    @Test
    public void showsTypicalCrosswordFromModelAndScanwordQuestions() {
        // A new view with no layout still builds its cells when setCrossword is called.
        CrosswordView typical = new CrosswordView(view.getContext());
        char[][] chars = new char[3][3];
        boolean[][] completed = new boolean[3][3];
        // The model's maps are [column][row]: 'R' at row 2, column 0, completed.
        chars[0][2] = 'R';
        completed[0][2] = true;
        String[][] titles = new String[3][3];
        // [column][row]: a title for row 0, column 2.
        titles[2][0] = "1";
        // The arrays after the progress maps are titles, values and footers; values is left null.
        typical.setCrossword(new CrosswordModel(3, 3, null, completed, chars, titles, null, new String[3][3]),
                Arrays.asList(new ApiWord("CAT", 3, "Pet", 0, 0, 0), new ApiWord("CAR", 3, "Auto", 0, 0, 1)));
        assertEquals("R", typical.getPuzzleCells()[2][0].getChar());
        // A cell marked completed in the model comes back locked with FLAG_CHEATED.
        assertTrue(typical.getPuzzleCells()[2][0].isFlagSet(Cell.FLAG_CHEATED));
        assertTrue(typical.getPuzzleCells()[0][2].hasTitle());
        // Row 1, column 1 belongs to no word, so there is no Cell object for it.
        assertNull(typical.getPuzzleCells()[1][1]);

        // Set before the next view is constructed.
        CrosswordView.SCANWORD = true;
        CrosswordView scanword = new CrosswordView(view.getContext());
        // The question "Small_cat" stands in row 0, column 0; its answer runs down from row 1.
        scanword.setCrossword(new CrosswordModel(4, 1, (List<String>) null, new boolean[1][4], new char[1][4]),
                Arrays.asList(new ApiWord("PUS", 3, "Small_cat", 0, 1, 1, 0, 0, 3)));
        // The height of 4 and width of 1 match the [1][4] maps, which are indexed [column][row].
        layout(scanword);
        Cell question = scanword.getPuzzleCells()[0][0];
        assertTrue(question.getIsScanword());
        assertEquals("Small_cat", question.getChar());
        // Arrow number 3 is placed on the answer's first cell, row 1, as S4.
        assertEquals(Arrays.asList(ScanwordArrowType.S4), scanword.getPuzzleCells()[1][0].getArrowType());
        assertEquals(Crossword.DIRECTION_DOWN, scanword.getCrossword().getWordsDown().get(0).getDirection());
    }

    @Test
    public void tapSelectsWordAndCellSecondTapTakesCrossingWordLongPressReports() {
        // Row 0, column 1 lies only in CAT, so CAT is selected at index 1.
        tap(0, 1);
        assertEquals("Pet that purrs", view.getSelectedWord().getHint());
        assertEquals(1, view.getSelection().mCell);
        // The current cell and the rest of the selected word use different fill types.
        assertSame(CellType.SelectedCellFill, cell(0, 1).type);
        assertSame(CellType.SelecetedWordFill, cell(0, 0).type);
        // At the crossing, the first tap keeps the selected word; a second tap takes the other.
        tap(0, 0);
        // The first tap on (0, 0) moves within CAT to index 0; this second tap on the same cell
        // switches to CAR at index 0.
        tap(0, 0);
        assertEquals("It has four wheels", view.getSelectedWord().getHint());
        // A tap on a block changes nothing.
        tap(1, 1);
        // The tap on the block added no call, so three selection changes are all that was
        // recorded.
        assertEquals(Arrays.asList("onSelectionChanged Pet that purrs 1", "onSelectionChanged Pet that purrs 0",
                "onSelectionChanged It has four wheels 0"), calls);

        calls.clear();
        // A DOWN with no UP at row 2, column 0, CAR's index 2.
        touch(MotionEvent.ACTION_DOWN, 50, 250);
        // Looper time moves 1 s forward, so the view's long-press callback runs and reports the
        // selected word and that cell.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("onCellLongPressed It has four wheels 2"), calls);
    }

    @Test
    public void enteringWordLocksItMarksCrossingWordAndUndoTakesBack() {
        // The first tap on the crossing cell with nothing selected picks CAT.
        tap(0, 0);
        type("cat");
        assertEquals("C", cell(0, 0).getChar());
        // Completing CAT locks its cells, the last one included.
        assertTrue(cell(0, 2).isFlagSet(Cell.FLAG_CHEATED));
        // Past the word's end the last cell stays current.
        assertEquals(2, view.getSelection().mCell);
        Crossword.Word car = view.getCrossword().getWordsDown().get(0);
        // The crossing cell (0, 0) is marked as solved in CAR's own array.
        assertArrayEquals(new boolean[]{true, false, false}, car.getsolvedCell());
        // Each letter reports onCrosswordChanged followed by needSaveCurrentProgress: three
        // letters give three pairs.
        assertEquals(Arrays.asList("onSelectionChanged Pet that purrs 0", "onCrosswordChanged", "needSaveCurrentProgress",
                "onCrosswordChanged", "needSaveCurrentProgress", "onCrosswordChanged", "needSaveCurrentProgress"), calls);

        // Row 2, column 1 lies only in RAT, where 'A' belongs.
        tap(2, 1);
        type("O");
        // Outside strict marking, a wrong letter is flagged as an error but not locked.
        assertTrue(cell(2, 1).isFlagSet(Cell.FLAG_ERROR));
        assertFalse(cell(2, 1).isFlagSet(Cell.FLAG_CHEATED));
        // The current cell, after the O, is empty: erasing steps back and clears the O.
        view.eraseLetter();
        assertNull(cell(2, 1).getChar());
        assertEquals(1, view.getSelection().mCell);
        // The first undo takes back the erase: the O returns and the cell index stays at 1.
        view.undo();
        assertEquals("O", cell(2, 1).getChar());
        assertEquals(1, view.getSelection().mCell);
        // The second undo takes back the typed O.
        view.undo();
        assertNull(cell(2, 1).getChar());

        // Strict marking locks a wrong letter.
        view.setStrictMarking(true);
        // With strict marking the wrong letter goes into the current cell, index 1, and is locked
        // at once.
        type("X");
        assertTrue(cell(2, 1).isFlagSet(Cell.FLAG_CHEATED));
        assertFalse(cell(2, 1).setChar("A"));
    }

    @Test
    public void solvedWhenEveryCellHoldsItsAnswerUnsolvedWhenFilledWithAnError() {
        // These steps fill every cell, with X where RAT's last letter T belongs.
        tap(0, 0);
        type("CAT");
        tap(2, 0);
        type("RAX");
        tap(1, 0);
        type("A");
        // Filling the last empty cell (1, 0) completes the grid with a wrong letter, so the view
        // reports unsolved and not solved.
        assertTrue(calls.contains("onCrosswordUnsolved"));
        assertFalse(calls.contains("onCrosswordSolved"));
        // X was not locked, so typing T over it in (2, 2) is accepted and makes every cell
        // correct.
        tap(2, 2);
        type("T");
        // The solved report is the last call made.
        assertEquals("onCrosswordSolved", calls.get(calls.size() - 1));
        // Every cell is locked now: a further key changes nothing and reports nothing.
        calls.clear();
        type("Q");
        assertTrue(calls.isEmpty());
    }

    @Test
    public void secondSmallerPuzzleInSameViewPlaysLikeFirst() {
        // A 5 by 5 puzzle in the same view: the cell size must be worked out again from the new
        // size.
        view.setCrossword(new CrosswordModel(5, 5, (List<String>) null, new boolean[5][5], new char[5][5]),
                Arrays.asList(new ApiWord("HORSE", 5, "Steed", 0, 4, 0)));
        layout(view);
        // Cells are 60 px: this taps row 4.
        tap(2, 1);
        // The tap at (150, 250) lands in row 4, where HORSE runs.
        assertEquals("Steed", view.getSelectedWord().getHint());
        // Back to a 3 by 3 puzzle, checking that nothing sized for 5 by 5 stays behind.
        view.setCrossword(new CrosswordModel(3, 3, (List<String>) null, new boolean[3][3], new char[3][3]),
                Arrays.asList(new ApiWord("SUN", 3, "Star", 0, 0, 0)));
        layout(view);
        calls.clear();
        tap(0, 0);
        type("SUN");
        // Starting from a clean calls list, the first event is SUN selected at index 0.
        assertEquals("onSelectionChanged Star 0", calls.get(0));
        // After the third letter the selection stays on the last cell, index 2.
        assertSame(CellType.SelectedCellFill, cell(0, 2).type);
        assertEquals("onCrosswordSolved", calls.get(calls.size() - 1));
    }

    @Test
    public void progressPutBackIntoModelRestoresGrid() {
        tap(0, 0);
        type("CAT");
        tap(2, 1);
        type("A");
        // The progress maps are the same [column][row] arrays that a CrosswordModel takes back.
        char[][] chars = (char[][]) lastProgress.get(0);
        boolean[][] completed = (boolean[][]) lastProgress.get(1);
        CrosswordView restored = new CrosswordView(view.getContext());
        // The same three words as the example, so each restored cell can be compared with the same
        // cell in the played view.
        restored.setCrossword(new CrosswordModel(3, 3, (List<String>) null, completed, chars),
                Arrays.asList(new ApiWord("CAT", 3, "Pet", 0, 0, 0), new ApiWord("CAR", 3, "Auto", 0, 0, 1),
                        new ApiWord("RAT", 3, "Rodent", 0, 2, 0)));
        // Block cells must be null in both grids; other cells must hold the same letter.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                Cell before = cell(row, col);
                Cell after = restored.getPuzzleCells()[row][col];
                assertEquals(before == null ? null : before.getChar(), after == null ? null : after.getChar());
                // Locks must also match: CAT's cells are locked, while the A at (2, 1) is not.
                if (before != null)
                    assertEquals(before.isFlagSet(Cell.FLAG_CHEATED), after.isFlagSet(Cell.FLAG_CHEATED));
            }
        }
        // A word whose cells come back locked and correct is complete again.
        assertTrue(restored.getCrossword().getWordsAcross().get(0).isCompleted());
    }

    @Test
    public void pinchZoomStaysWithinScaleBoundsAndScrollWithinTranslationBounds() {
        // The scale at which the whole puzzle fits the 300 px view after layout.
        float fit = view.getRenderScale();
        long start = SystemClock.uptimeMillis();
        // ACTION_POINTER_DOWN for the pointer at index 1, which is encoded into the action by the
        // shift.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // In pinch() both fingers lie on the diagonal, so their distance is (high - low) times √2:
        // 100√2 px here.
        pinch(start, MotionEvent.ACTION_DOWN, 100, 200);
        pinch(start, secondDown, 100, 200);
        // The spread grows to 300√2 and then to 500√2 px, which zooms in.
        pinch(start, MotionEvent.ACTION_MOVE, 0, 300);
        pinch(start, MotionEvent.ACTION_MOVE, -100, 400);
        // Any zoom-in counts; the exact scale depends on how the view maps spread to scale.
        assertTrue(view.getRenderScale() > fit);
        // Spreading the fingers far apart stops at the largest scale.
        for (int i = 1; i < 6; i++)
            pinch(start, MotionEvent.ACTION_MOVE, -300 * i, 300 + 300 * i);
        // By i = 5 the fingers are 3300√2 px apart, far past the point where the scale stops
        // growing.
        float max = view.getRenderScale();
        // The upper bound is an absolute 3, not a multiple of the fitting scale.
        assertEquals(3f, max, 0.001f);
        // The second finger lifts first, then the first finger, the order real gestures use.
        pinch(start, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -1500, 1800);
        pinch(start, MotionEvent.ACTION_UP, -1500, 1800);
        // Lets the posted re-render at the new scale run before the puzzle rect is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap was rendered again at the new scale, so it is no longer stretched.
        assertEquals(view.getPuzzleRect().width(), view.calculateUnscaledCrosswordWidth() * max, 0.01f);

        calls.clear();
        // Drags 1000 px toward the bottom right, which asks to move the puzzle past its top-left
        // edge.
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        for (int i = 1; i <= 10; i++)
            touch(MotionEvent.ACTION_MOVE, 150 + 100 * i, 150 + 100 * i);
        touch(MotionEvent.ACTION_UP, 1150, 1150);
        // Scrolling reports OnScrolled to the state listener.
        assertTrue(calls.contains("OnScrolled"));
        assertEquals(view.getTranslationBounds().right, view.getBitmapOffset().x, 0.01f);
        assertEquals(view.getTranslationBounds().bottom, view.getBitmapOffset().y, 0.01f);
        // The right and bottom bounds are 0, so the puzzle's left and top edges can never move
        // past the view's.
        assertEquals(0f, view.getBitmapOffset().x, 0.01f);

        // Dragged to the bottom-right corner, then pinched back to the fitting scale: the whole puzzle shows.
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        // Drags 1000 px back toward the top left, past the opposite edge.
        for (int i = 1; i <= 10; i++)
            touch(MotionEvent.ACTION_MOVE, 150 - 100 * i, 150 - 100 * i);
        touch(MotionEvent.ACTION_UP, -850, -850);
        // The offset stops at the left bound.
        assertEquals(view.getTranslationBounds().left, view.getBitmapOffset().x, 0.01f);
        // The left bound is negative, because the zoomed puzzle is wider than the view.
        assertTrue(view.getBitmapOffset().x < -1);
        // A new gesture gets a new start time.
        start = SystemClock.uptimeMillis();
        pinch(start, MotionEvent.ACTION_DOWN, 0, 300);
        pinch(start, secondDown, 0, 300);
        for (int i = 1; i <= 5; i++)
            pinch(start, MotionEvent.ACTION_MOVE, 25 * i, 300 - 25 * i);
        // The spread falls from 300√2 to 50√2 px, and the scale stops at the fitting scale.
        assertEquals(fit, view.getRenderScale(), 0.001f);
        assertEquals(0f, view.getBitmapOffset().x, 0.01f);
        assertEquals(0f, view.getBitmapOffset().y, 0.01f);
    }

    /** Sends a two-finger event with the fingers at (low, low) and (high, high). */
    private void pinch(long start, int action, float low, float high) {
        // Two pointers with ids 0 and 1, matching the pointer index used in the POINTER_DOWN and
        // POINTER_UP actions.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = coords[0].y = low;
        coords[1].x = coords[1].y = high;
        // DOWN and UP carry only the first finger; any other action carries both.
        int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
        // Event time is now while the down time stays at start, so every event belongs to the same
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A 2x2 fillword: AB along row 0, CD along row 1. */
    private void loadFillword() {
        // Must be on before setCrossword builds the fillword.
        CrosswordView.FILLWORDS = true;
        ArrayList<ApiCourtWord> words = new ArrayList<>(Arrays.asList(
                new ApiCourtWord(null, new ArrayList<>(Arrays.asList(new ApiCourt8Cell(0, 0, "A"), new ApiCourt8Cell(1, 0, "B")))),
                new ApiCourtWord(null, new ArrayList<>(Arrays.asList(new ApiCourt8Cell(0, 1, "C"), new ApiCourt8Cell(1, 1, "D"))))));
        // A height of 2 and a width of 2 with [column][row] maps; no ApiWord list, so the words
        // come only from the court words.
        view.setCrossword(new CrosswordModel(2, 2, words, new boolean[2][2], new char[2][2], CrosswordType.Fillword, false), null);
        layout(view);
        calls.clear();
    }

    @Test
    public void fillwordDragAcrossWordReportsAndRemovesIt() {
        loadFillword();
        // Cells are 150 px: drag from row 0 column 0 to row 0 column 1.
        touch(MotionEvent.ACTION_DOWN, 75, 75);
        // Moving into B, a neighbour of A on the same row, adds it to the drag.
        touch(MotionEvent.ACTION_MOVE, 225, 75);
        touch(MotionEvent.ACTION_UP, 225, 75);
        // Each cell the drag enters reports onZoomCell with true, and the release reports the last
        // cell with false. The word found is then reported, removed from play, changed and saved.
        assertEquals(Arrays.asList("onZoomCell A true true", "onZoomCell B true true", "onZoomCell B false false",
                "onFillwordSelected null true", "forPlaceRemovedWord AB", "onCrosswordChanged", "needSaveCurrentProgress"), calls);
        // Flag bit 1 is set on both cells of the found word.
        assertTrue(cell(0, 0).isFlagSet(1) && cell(0, 1).isFlagSet(1));

        calls.clear();
        touch(MotionEvent.ACTION_DOWN, 75, 225);
        touch(MotionEvent.ACTION_MOVE, 225, 225);
        touch(MotionEvent.ACTION_UP, 225, 225);
        // Finding the second and last word completes the puzzle.
        assertEquals("onCrosswordSolved", calls.get(calls.size() - 1));
    }

    @Test
    public void fillwordLongPressHidesZoomCellAndTurnsOnPanningForNextDrag() {
        // One row of five letters, which can be zoomed in far enough to move.
        CrosswordView.FILLWORDS = true;
        // One cell per letter along row 0, built with column, row and letter.
        ArrayList<ApiCourt8Cell> cells = new ArrayList<>();
        for (int i = 0; i < 5; i++)
            cells.add(new ApiCourt8Cell(i, 0, "ABCDE".substring(i, i + 1)));
        // A height of 1 and a width of 5, with maps indexed [column][row].
        view.setCrossword(new CrosswordModel(1, 5, new ArrayList<>(Arrays.asList(new ApiCourtWord(null, cells))),
                new boolean[5][1], new char[5][1], CrosswordType.Fillword, false), null);
        layout(view);
        // A row of five cells in a 300 px view fits at a small scale, which leaves room to zoom
        // in.
        float fit = view.getRenderScale();
        long start = SystemClock.uptimeMillis();
        // The spread goes from 100√2 to 600√2 px, six times wider.
        pinch(start, MotionEvent.ACTION_DOWN, 100, 200);
        pinch(start, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200);
        for (int i = 1; i <= 5; i++)
            pinch(start, MotionEvent.ACTION_MOVE, 100 - 50 * i, 200 + 50 * i);
        // Both fingers lift, ending the pinch.
        pinch(start, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -150, 450);
        pinch(start, MotionEvent.ACTION_UP, -150, 450);
        // Lets the re-render at the new scale run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The assertion only needs more than 1.5 times the fitting scale, since the upper bound
        // may cap the zoom.
        assertTrue(view.getRenderScale() > 1.5f * fit);

        // Held still, the drag's first cell is dropped by the long press, and the zoom cell hidden.
        calls.clear();
        // Pressing and holding still for 1 s triggers the long press.
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, 150, 150);
        // Exactly three calls: the zoom cell shown, the same cell hidden again, then the long
        // press.
        assertEquals(3, calls.size());
        // The hide call names the same cell as the show call, with both flags changed to false.
        assertEquals(calls.get(0).replace("true true", "false false"), calls.get(1));
        assertTrue(calls.get(2).startsWith("onCellLongPressed"));

        calls.clear();
        // Taken after the long press, so the next drag can be measured against it.
        float x = view.getBitmapOffset().x;
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        // After a long press this drag pans the puzzle instead of joining cells.
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 50, 50);
        touch(MotionEvent.ACTION_UP, 50, 50);
        // The pan reports OnScrolled.
        assertTrue(calls.contains("OnScrolled"));
        // No failed word selection is reported, because no cells were joined.
        assertFalse(calls.contains("onFillwordSelected false"));
        // The fingers moved 100 px left, so the offset must fall by more than 50.
        assertTrue(view.getBitmapOffset().x < x - 50);
    }

    @Test
    public void fillwordDragJoinsOnlyNeighboursAndUnmatchedChangesNothing() {
        loadFillword();
        // The diagonal cell D does not join; A then C spells no word.
        touch(MotionEvent.ACTION_DOWN, 75, 75);
        // D, at row 1, column 1, is diagonal from A and is not joined, so it gets no onZoomCell
        // call.
        touch(MotionEvent.ACTION_MOVE, 225, 225);
        touch(MotionEvent.ACTION_MOVE, 75, 225);
        touch(MotionEvent.ACTION_UP, 75, 225);
        // C is directly below A and joins the drag, but A then C matches no word, so the selection
        // is reported as false.
        assertEquals(Arrays.asList("onZoomCell A true true", "onZoomCell C true true", "onZoomCell C false false",
                "onFillwordSelected false"), calls);
        // Neither cell of the unmatched path gets flag bit 1.
        assertFalse(cell(0, 0).isFlagSet(1) || cell(1, 0).isFlagSet(1));
        assertFalse(view.getCrossword().getWordsNone().get(0).isCompleted());
    }

    @Test
    public void hiddenWordFoundElsewhereIsRevealedOnceUnknownChangesNothing() {
        CrosswordView.ENABLE_HIDE_CELL = true;
        // The array after the progress maps is all false here, and every cell of the puzzle starts
        // hidden.
        view.setCrossword(new CrosswordModel(3, 3, null, new boolean[3][3], new char[3][3], new boolean[3][3], null, null),
                Arrays.asList(new ApiWord("CAT", 3, "Pet", 0, 0, 0), new ApiWord("CAR", 3, "Auto", 0, 0, 1)));
        layout(view);
        // A hidden cell has mVisibleItems false.
        assertFalse(cell(0, 0).mVisibleItems);
        // The word is found regardless of letter case.
        assertTrue(view.revealWord("cat"));
        // Each newly shown cell is reported as row, column, true; then the word is reported with
        // the text as typed and two ints, followed by the change and the save.
        assertEquals(Arrays.asList("changedCellVisibility 0 0 true", "changedCellVisibility 0 1 true",
                "changedCellVisibility 0 2 true", "addedLaterInCrossword cat 0 0", "onCrosswordChanged", "needSaveCurrentProgress"), calls);
        assertTrue(cell(0, 2).mVisibleItems);
        assertEquals("T", cell(0, 2).getChar());

        calls.clear();
        // A word that is already revealed, or one that is not in the puzzle, returns false and
        // reports nothing.
        assertFalse(view.revealWord("CAT"));
        assertFalse(view.revealWord("DOG"));
        assertTrue(calls.isEmpty());
        // CAR shares its C with CAT: only its two hidden cells are reported.
        assertTrue(view.revealWord("CAR"));
        // Revealing the last hidden cells makes the puzzle solved, which is reported last.
        assertEquals(Arrays.asList("changedCellVisibility 1 0 true", "changedCellVisibility 2 0 true",
                "addedLaterInCrossword CAR 0 0", "onCrosswordChanged", "needSaveCurrentProgress", "onCrosswordSolved"), calls);
        // The saved map is [column][row]: column 0, row 2 holds R, the last letter of CAR.
        assertEquals('R', ((char[][]) lastProgress.get(0))[0][2]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cancelledRendererSkipsNeighbourCellsAndLeavesCanvasSavesBalanced() {
        CrosswordView.ENABLE_HIDE_CELL = true;
        // One row of three cells, with the maps shaped [3][1].
        view.setCrossword(new CrosswordModel(1, 3, null, new boolean[3][1], new char[3][1], new boolean[3][1], null, null),
                Arrays.asList(new ApiWord("CAT", 3, "Pet", 0, 0, 0)));
        layout(view);
        view.revealWord("CAT");
        // The renderer is built directly so its cancel field can be set before drawing.
        Renderer renderer = new Renderer(view);
        // Set before rendering begins, so the renderer sees the cancel request from the start.
        renderer.mCancel = true;
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
        // Draws the rectangle of cells from 0 to 1 on a fresh bitmap canvas while the render is
        // cancelled.
        renderer.renderCellsRectangle(canvas, 0, 1);
        // A new Canvas starts at save count 1; getting 1 back means every save made while
        // rendering was restored, even though it was cancelled.
        assertEquals(1, canvas.getSaveCount());
    }

    @Test
    public void selectionAndCellComeBackFromAParcel() {
        // After the letter goes into CAT's index 1, the selection moves on to index 2.
        tap(0, 1);
        type("A");
        Parcel parcel = Parcel.obtain();
        // Both objects go into one Parcel and must be read back in the same order.
        parcel.writeParcelable(view.getSelection(), 0);
        parcel.writeParcelable(cell(0, 1), 0);
        // Rewinds to the start before reading.
        parcel.setDataPosition(0);
        Selectable selection = parcel.readParcelable(Selectable.class.getClassLoader());
        Cell cell = parcel.readParcelable(Cell.class.getClassLoader());
        // The selection keeps the word and the index, and the cell keeps its letter.
        assertEquals("Pet that purrs 2 A", selection.mWord.getHint() + " " + selection.mCell + " " + cell.getChar());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void centreImageOfSelectedWordIsDrawnAndItsTapReported() throws Exception {
        // The centre-image switch and cell count are static, so they are set before the puzzle is
        // loaded.
        CrosswordView.CENTER_IMAGE = true;
        // A count of 1 leads to the image being drawn in the middle cell of the 3 by 3 grid, as
        // the pixel check below shows.
        CrosswordView.CenterImageCellCount = 1;
        File folder = Files.createTempDirectory("images").toFile();
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The image file's name matches CAT's hint, "cat.png".
        try (FileOutputStream out = new FileOutputStream(new File(folder, "cat.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The folder must be set before setCrossword.
        view.pathToImage = folder.getPath();
        // CAT and RAT leave row 1 as blocks, so the middle cell (1, 1) is free for the image.
        view.setCrossword(new CrosswordModel(3, 3, (List<String>) null, new boolean[3][3], new char[3][3]),
                Arrays.asList(new ApiWord("CAT", 3, "cat.png", 0, 0, 0), new ApiWord("RAT", 3, "rat.png", 0, 2, 0)));
        layout(view);
        // Selecting CAT makes its hint's image the one that is drawn.
        tap(0, 1);
        Bitmap screen = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // (150, 150) is the middle of the view, inside cell (1, 1), where the red image shows.
        assertEquals(Color.RED, screen.getPixel(150, 150));

        calls.clear();
        // A tap on the image cell is reported with the selected word's hint, which is the image's
        // file name.
        tap(1, 1);
        assertEquals(Arrays.asList("onZoomCenterImage cat.png"), calls);
    }
}
