/*
 * Exercises the core model without drawing. Crossword.fromModel builds words from ApiWord and
 * ApiCourtWord lists, a Selectable survives a Parcel round trip, and Cell's solved, error and lock
 * flags follow from the letters entered. SetActiveCharWordListAsync marks the crossing word's
 * cell. typical() builds a new puzzle on each call, so a test that changes solvedCell arrays never
 * sees another test's marks. places() turns a word's answer cells into [row, column] pairs that
 * assertArrayEquals can compare.
 */
package org.gallalia.ararat.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.gallalia.ararat.core.Crossword;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CrosswordCoreTest {
    // 5 wide, 7 high: "CAT" across at row 2 from column 1; "bat" down in column 2 from row 1,
    // asked in cell (row 0, column 2) with arrow index 3. They cross at (2, 2).
    private static Crossword typical() {
        // CrosswordModel takes the height first: 7, 5 gives getHeight() 7 and getWidth() 5.
        // ApiWord gives the start column before the start row, then the direction, 0 across and 1
        // down.
        return Crossword.fromModel(new CrosswordModel(7, 5, null, null, null, CrosswordType.Typical, true),
                Arrays.asList(new ApiWord("CAT", 3, "Pet", 1, 2, 0),
                        new ApiWord("bat", 3, "Club", 2, 1, 1, 2, 0, 3)));
    }

    private static Crossword.Word across(Crossword c) { return c.getWordsAcross().get(0); }

    private static Crossword.Word down(Crossword c) { return c.getWordsDown().get(0); }

    /**
     * Reads the position of each answer cell from getCourtRow and getCourtColumn, in answer order.
     */
    private static int[][] places(Crossword.Word word) {
        int[][] places = new int[word.getLength()][];
        for (int i = 0; i < places.length; i++)
            places[i] = new int[]{word.getAnswer()[i].getCourtRow(), word.getAnswer()[i].getCourtColumn()};
        return places;
    }

    @Test
    public void buildsWordsFromApiWordsAndCourtWords() {
        Crossword c = typical();
        assertEquals(5, c.getWidth());
        assertEquals(7, c.getHeight());
        assertTrue(c.getBiggestScanwordText());
        Crossword.Word a = across(c), d = down(c);
        // Direction 0 is across; the start values come from the ApiWord, column 1 and row 2.
        assertEquals(0, a.getDirection());
        assertEquals(2, a.getStartRow());
        assertEquals(1, a.getStartColumn());
        assertEquals(3, a.getLength());
        assertArrayEquals(new int[][]{{2, 1}, {2, 2}, {2, 3}}, places(a));
        // A word given without a question cell has no scanword cell, no arrow, and its first cell
        // is not flagged as a scanword.
        assertNull(a.getScanwordCell());
        assertNull(a.getArrowType());
        assertFalse(a.getAnswer()[0].getIsScanword());

        assertEquals(1, d.getDirection());
        assertEquals(1, d.getStartRow());
        assertEquals(2, d.getStartColumn());
        assertArrayEquals(new int[][]{{1, 2}, {2, 2}, {3, 2}}, places(d));
        assertEquals("bat", d.getAnswerText());
        // The question cell comes from the trailing ApiWord values, column 2 then row 0.
        assertEquals(0, d.getStartRowScanword());
        assertEquals(2, d.getStartColumnScanword());
        assertEquals(0, d.getScanwordCell().getCourtRow());
        assertEquals(2, d.getScanwordCell().getCourtColumn());
        // Arrow number 3 comes out as S4.
        assertEquals(ScanwordArrowType.S4, d.getArrowType());
        // The first answer cell of a word with a question is flagged as a scanword.
        assertTrue(d.getAnswer()[0].getIsScanword());

        // Court words run through listed cells: first without a question cell, then with one.
        ArrayList<ApiCourt8Cell> path = new ArrayList<>(Arrays.asList(
                new ApiCourt8Cell(Court8CellType.S3, 0, 0, "D", 0, CellOrientation.TYPICAL),
                new ApiCourt8Cell(Court8CellType.S4, 1, 1, "O", 1, CellOrientation.TYPICAL),
                new ApiCourt8Cell(Court8CellType.S5, 1, 2, "M", 2, CellOrientation.TYPICAL)));
        // A one-cell path for the word with a question cell.
        ArrayList<ApiCourt8Cell> path2 = new ArrayList<>(Arrays.asList(
                new ApiCourt8Cell(Court8CellType.S1, 3, 2, "I", 0, CellOrientation.VERTICAL)));
        ArrayList<ApiCourtWord> courtWords = new ArrayList<>(Arrays.asList(
                new ApiCourtWord("House", path), new ApiCourtWord("Me", 3, 1, path2)));
        // Passing a null ApiWord list builds the words only from the court words.
        Crossword court = Crossword.fromModel(
                new CrosswordModel(4, 4, courtWords, null, null, CrosswordType.Court8, false), null);
        assertEquals(CrosswordType.Court8, court.getType());
        Crossword.Word w = court.getWordsNone().get(0);
        assertEquals(Crossword.DIRECTION_NONE, w.getDirection());
        // Each ApiCourt8Cell gives the column then the row, so (1, 2) lands at row 2, column 1; a
        // court word's cells need not be in a straight line.
        assertArrayEquals(new int[][]{{0, 0}, {1, 1}, {2, 1}}, places(w));
        // The answer text joins the cells' letters in list order: D, O, M.
        assertEquals("DOM", w.getAnswerText());
        assertNull(w.getScanwordCell());
        Crossword.Word q = court.getWordsNone().get(1);
        // For a court word with a question cell, the start is the question cell (column 3, row 1),
        // not the first letter, which is at row 2, column 3.
        assertEquals(1, q.getStartRow());
        assertEquals(3, q.getStartColumn());
        assertEquals(1, q.getScanwordCell().getCourtRow());
        assertArrayEquals(new int[][]{{2, 3}}, places(q));
    }

    @Test
    public void selectableParcelRoundTripKeepsWord() {
        Crossword.Word d = down(typical());
        // The middle cell is marked so that the boolean array can be checked after the round trip.
        d.getsolvedCell()[1] = true;
        Selectable sel = new Selectable(d, 2);
        Parcel parcel = Parcel.obtain();
        sel.writeToParcel(parcel, 0);
        // The write left the position at the end; it must be rewound to 0 before reading.
        parcel.setDataPosition(0);
        // CREATOR is reached through the instance.
        Selectable back = sel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Uses the two-argument equals to compare the original selection with the copy read back.
        assertTrue(sel.equals(sel, back));
        assertEquals("bat", back.mWord.getAnswerText());
        assertEquals("Club", back.mWord.getHint());
        assertEquals(ScanwordArrowType.S4, back.mWord.getArrowType());
        assertArrayEquals(places(d), places(back.mWord));
        assertTrue(back.mWord.getAnswer()[0].getIsScanword());
        assertArrayEquals(new boolean[]{false, true, false}, back.mWord.getsolvedCell());
    }

    @Test
    public void cellSolvedAndErrorMarking() {
        Crossword c = typical();
        // Both refer to grid cell (2, 2): index 1 of CAT is upper-case 'A' and index 1 of "bat" is
        // lower-case 'a'.
        Crossword.Cell upperA = across(c).getAnswer()[1], lowerA = down(c).getAnswer()[1];
        Cell cell = new Cell();
        // An empty cell never counts as solved.
        assertFalse(cell.isSolved(upperA));
        // An empty cell gets no error flag, whatever the second argument is.
        cell.markError(upperA, true);
        assertFalse(cell.isFlagSet(Cell.FLAG_ERROR));
        // Entered "a" is upper-cased; either case of the answer counts.
        cell.setChar("a");
        assertTrue(cell.isSolved(upperA));
        assertTrue(cell.isSolved(lowerA));
        cell.markError(lowerA, true);
        assertFalse(cell.isFlagSet(Cell.FLAG_ERROR));

        // A letter that is not in the answer makes the cell unsolved.
        cell.setChar("X");
        assertFalse(cell.isSolved(upperA));
        // With false, a wrong letter gets FLAG_ERROR but not FLAG_CHEATED, so it can still be
        // changed.
        cell.markError(upperA, false);
        assertTrue(cell.isFlagSet(Cell.FLAG_ERROR));
        assertFalse(cell.isFlagSet(Cell.FLAG_CHEATED));
        // setChar returns true while the cell is not locked.
        assertTrue(cell.setChar("Y"));
        // With true, the wrong letter gets FLAG_ERROR and FLAG_CHEATED together, and the cell is
        // locked.
        cell.markError(upperA, true);
        assertTrue(cell.isFlagSet(Cell.FLAG_ERROR | Cell.FLAG_CHEATED));
        // A locked cell refuses new letters: setChar returns false and the "Y" stays.
        assertFalse(cell.setChar("A"));
        assertEquals("Y", cell.getChar());
    }

    private static void runTask(Crossword.Word word, int position, Crossword c) {
        // Runs the task inline when execute is called; idling the looper then delivers any result
        // posted to the main thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The position is an index into word, so 1 is the cell at row 2, column 2 for both words.
        new SetActiveCharWordListAsync(word, position, c).execute();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activeCharMarksCrossingWordCell() {
        Crossword c = typical();
        // Activating the across word's crossing cell marks the same cell in the down word, at
        // index 1, and leaves the across word's own array untouched.
        runTask(across(c), 1, c);
        assertArrayEquals(new boolean[]{false, true, false}, down(c).getsolvedCell());
        assertArrayEquals(new boolean[3], across(c).getsolvedCell());

        c = typical();
        runTask(down(c), 1, c);
        assertArrayEquals(new boolean[]{false, true, false}, across(c).getsolvedCell());
        assertArrayEquals(new boolean[3], down(c).getsolvedCell());

        // Column 1 and row 1 hold no crossing word.
        c = typical();
        // Index 0 of the across word is (2, 1) and index 0 of the down word is (1, 2); neither
        // cell is shared, so nothing is marked.
        runTask(across(c), 0, c);
        runTask(down(c), 0, c);
        assertArrayEquals(new boolean[3], across(c).getsolvedCell());
        assertArrayEquals(new boolean[3], down(c).getsolvedCell());
    }
}
