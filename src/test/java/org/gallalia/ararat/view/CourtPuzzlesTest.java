/*
 * Loads small 3 by 3 puzzles of the court types and of fillscan into a fresh CrosswordView. It
 * checks how cells are marked, then plays them by tapping points given in cell units and entering
 * letters. A dynamic-proxy listener stores every onSelectionChanged argument array in selections,
 * and assertSelected reads only the last one, so each check relies on the tap just before it
 * having reported a selection. setUp turns on the static CrosswordView.SCANWORD before any view is
 * built, and tearDown turns it off again because the flag outlives the test.
 */
package org.gallalia.ararat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gallalia.ararat.core.Crossword;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Court8, Court6, Court4 and fillscan puzzles: loaded into the cells, a word tapped and filled in. */
@RunWith(RobolectricTestRunner.class)
public class CourtPuzzlesTest {
    /**
     * Each element holds the raw listener arguments: index 1 is the selected Word and index 2 is
     * the cell index within it.
     */
    private final List<Object[]> selections = new ArrayList<>();
    private CrosswordView view;

    @Before
    public void setUp() {
        // Runs AsyncTasks inline, so the work setCrossword and input start is done before the
        // looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Must be set before show() constructs the view.
        CrosswordView.SCANWORD = true;
    }

    @After
    public void tearDown() {
        // Reset here because the static flag would otherwise carry into the next test class run in
        // the same JVM.
        CrosswordView.SCANWORD = false;
    }

    @Test
    public void court8() {
        show(courtModel(CrosswordType.Court8, false, CellOrientation.TYPICAL, CellOrientation.TYPICAL), null);
        // ApiCourt8Cell takes the column before the row, so the first word's first cell, given as
        // column 1, row 0, is read at cell(0, 1).
        assertEquals(Arrays.asList(Court8CellType.S3), cell(0, 1).getCell8CellType());
        // The second word's first cell, given as column 0, row 2, is read at cell(2, 0).
        assertEquals(Arrays.asList(Court8CellType.S5), cell(2, 0).getCell8CellType());
        playFirstWord();
        // Column 1.5, row 2.5 is the middle of cell(2, 1), the second word's cell with index 1.
        tapSecondWord(1.5f, 2.5f, 1);
    }

    @Test
    public void court6() {
        // The biggest flag set here comes back from getBiggestScanwordText on the built crossword.
        show(courtModel(CrosswordType.Court6, true, CellOrientation.TYPICAL, CellOrientation.TYPICAL), null);
        assertEquals(Arrays.asList(Court8CellType.S3), cell(0, 1).getCell6CellType());
        assertTrue(view.getCrossword().getBiggestScanwordText());
        playFirstWord();
        // Row 2 is moved up by 0.15 of a cell and, being even, right by half a cell: this point is
        // in its first cell, not in row 1's second.
        tapSecondWord(1.2f, 1.9f, 0);
    }

    @Test
    public void court4() {
        show(courtModel(CrosswordType.Court4, false, CellOrientation.HORIZONTAL, CellOrientation.VERTICAL), null);
        // A Court4 puzzle reports its cell shape through getCell4CellType, which is also filled
        // from the ApiCourt8Cell type.
        assertEquals(Arrays.asList(Court8CellType.S3), cell(0, 1).getCell4CellType());
        // Each cell keeps the orientation given to its word: HORIZONTAL for the first word's X,
        // VERTICAL for the second word's G.
        assertEquals(CellOrientation.HORIZONTAL, cell(0, 2).getCellOrientation());
        assertEquals(CellOrientation.VERTICAL, cell(2, 0).getCellOrientation());
        playFirstWord();
        // The middle of cell(2, 0) is the second word's first cell, index 0.
        tapSecondWord(0.5f, 2.5f, 0);
    }

    @Test
    public void court4TapOnOuterHalfOfLongCellSelectsIt() {
        // The second word's cells are HORIZONTAL: the one at column 1 is drawn to the middle of column 2.
        show(courtModel(CrosswordType.Court4, false, CellOrientation.TYPICAL, CellOrientation.HORIZONTAL), null);
        // Column 2.3 lies inside column 2, on the part of the HORIZONTAL cell from column 1 that
        // is drawn there.
        tap(2.3f, 2.5f);
        // Index 1 is the O cell at column 1, although the tapped point lies in column 2.
        assertSelected(1, 1);
    }

    @Test
    public void fillscan() {
        String[][] titles = new String[3][3];
        String[][] footers = new String[3][3];
        String[][] values = new String[3][3];
        // The model's arrays are indexed [column][row]: this marks row 0, column 1, which is where
        // hasTitle and hasFooter are checked below.
        titles[1][0] = "A";
        footers[1][0] = "1";
        // Also [column][row]: the value shows as mNumber of cell(1, 2).
        values[2][1] = "2";
        CrosswordModel model = new CrosswordModel(3, 3, new ArrayList<String>(), new boolean[3][3], new char[3][3],
                titles, values, footers);
        model.setType(CrosswordType.Fillscan);
        // ApiWord here gives answer, length, hint, start column, start row, direction, then the
        // question cell's column and row and an arrow number: AT starts at column 1, row 0 and is
        // asked in cell (0, 0).
        show(model, Arrays.asList(new ApiWord("AT", 2, "Near", 1, 0, Crossword.DIRECTION_ACROSS, 0, 0, 2),
                new ApiWord("TO", 2, "Up_to", 2, 0, Crossword.DIRECTION_DOWN, 1, 1, 5)));
        // A question cell holds its word's hint as its character.
        assertQuestion(cell(0, 0), "Near");
        assertQuestion(cell(1, 1), "Up_to");
        // The arrow is stored on the answer's first cell, cell(0, 1), not on the question cell;
        // arrow number 2 gives S3.
        assertEquals(Arrays.asList(ScanwordArrowType.S3), cell(0, 1).getArrowType());
        assertTrue(cell(0, 1).hasTitle() && cell(0, 1).hasFooter());
        assertEquals("2", cell(1, 2).mNumber);
        // Column 1.5, row 0.5 is the middle of AT's first letter, so index 0 of the word asked at
        // row 0 is selected.
        tap(1.5f, 0.5f);
        assertSelected(0, 0);
        // Two letters fill the two-cell word and complete it.
        enter("A", "T");
        assertTrue(view.getCrossword().getWordsAcross().get(0).isCompleted());
        // Cell (1, 1) is the second word's question cell; tapping it selects that word at index 0.
        tapSecondWord(1.5f, 1.5f, 0);
    }

    /** Two words: "OX" from the question cell at row 0, "GO" from the one at row 1 into row 2. */
    private static CrosswordModel courtModel(CrosswordType type, boolean biggest, CellOrientation across,
                                             CellOrientation down) {
        // ApiCourtWord gives the question, the question cell's column and row, then the word's
        // cells in order.
        ArrayList<ApiCourtWord> words = new ArrayList<>();
        words.add(new ApiCourtWord("Farm_animal", 0, 0, new ArrayList<>(Arrays.asList(
                new ApiCourt8Cell(Court8CellType.S3, 1, 0, "O", 0, across),
                new ApiCourt8Cell(null, 2, 0, "X", 1, across)))));
        words.add(new ApiCourtWord("Move_on", 0, 1, new ArrayList<>(Arrays.asList(
                new ApiCourt8Cell(Court8CellType.S5, 0, 2, "G", 0, down),
                new ApiCourt8Cell(null, 1, 2, "O", 1, down)))));
        // Empty progress maps, so no cell starts filled or locked.
        return new CrosswordModel(3, 3, words, new boolean[3][3], new char[3][3], type, biggest);
    }

    private void show(CrosswordModel model, List<ApiWord> words) {
        // A new view for each call keeps no selection or cell state from an earlier puzzle.
        view = new CrosswordView(RuntimeEnvironment.getApplication());
        view.setCrossword(model, words);
        // Only onSelectionChanged is recorded; every other listener method returns null.
        view.setOnSelectionChangeListener((CrosswordView.OnSelectionChangeListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CrosswordView.OnSelectionChangeListener.class},
                (proxy, method, args) -> {
                    // The whole argument array is kept so that assertSelected can read the word
                    // and the index.
                    if (method.getName().equals("onSelectionChanged"))
                        selections.add(args);
                    return null;
                }));
        // The size is fixed at 480 by 480 so that getCellSize, getRenderScale and getBitmapOffset
        // have values before tap() reads them.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 480);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Cell cell(int row, int col) {
        return view.getPuzzleCells()[row][col];
    }

    /** Taps the point given in cells from the puzzle's top-left corner. */
    private void tap(float col, float row) {
        // step is the on-screen size of one cell: the cell size in puzzle units times the current
        // render scale.
        float step = view.getCellSize() * view.getRenderScale();
        // For example, with an offset of 0 and a step of 160, tap(1.5f, 2.5f) sends x = 240 and y
        // = 400.
        float x = view.getBitmapOffset().x + col * step;
        float y = view.getBitmapOffset().y + row * step;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enter(String... letters) {
        for (String letter : letters)
            view.inputLetter(letter);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last selection reported is cell `index` of the word whose question cell is on row `questionRow`. */
    private void assertSelected(int questionRow, int index) {
        // Fails with an index error if no selection has been reported yet.
        Object[] last = selections.get(selections.size() - 1);
        Crossword.Word word = (Crossword.Word) last[1];
        assertEquals(questionRow, word.getStartRowScanword());
        // The cell index is reported as a boxed Integer, and assertEquals(Object, Object) matches
        // it to the int argument.
        assertEquals(index, last[2]);
        // Checks that the reported word is the very object the view holds as selected, not an
        // equal copy.
        assertSame(word, view.getSelectedWord());
        // The selected word's question cell is marked as Selected.
        assertEquals(CellQuestionType.Selected,
                cell(word.getStartRowScanword(), word.getStartColumnScanword()).questionType);
    }

    private static void assertQuestion(Cell cell, String question) {
        assertTrue(cell.isScanword);
        assertEquals(question, cell.mChar);
    }

    /** Checks the first word's question cell, taps it and enters its letters, which complete it. */
    private void playFirstWord() {
        assertQuestion(cell(0, 0), "Farm_animal");
        assertTrue(cell(0, 0).cellWithoutDirection);
        assertEquals(CellQuestionType.Typical, cell(0, 0).questionType);
        // Column 0.7, row 0.6 lies inside the question cell (0, 0), and tapping it selects its
        // word at index 0.
        tap(0.7f, 0.6f);
        assertSelected(0, 0);
        // Lower-case letters complete the word whose answer is "OX".
        enter("o", "x");
        assertTrue(view.getCrossword().getWordsNone().get(0).isCompleted());
        // The completed word's last cell, column 2 of row 0, gets FLAG_CHEATED.
        assertTrue(cell(0, 2).isFlagSet(Cell.FLAG_CHEATED));
    }

    /** A tap on the second word selects it; the completed first word's question cell is drawn solved. */
    private void tapSecondWord(float col, float row, int index) {
        tap(col, row);
        assertSelected(1, index);
        // Once the selection moves away, the completed first word's question cell changes from
        // Selected to Solved.
        assertEquals(CellQuestionType.Solved, cell(0, 0).questionType);
    }
}
