/*
 * Sets a CrosswordView as the whole content and hands it a three-by-three typical crossword built
 * from three ApiWords. It then registers itself as all three of the view's listeners. Every
 * callback only writes what it receives to the log, so the activity is a place to watch the view's
 * events while playing.
 */
package org.gallalia.ararat.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.gallalia.ararat.core.Crossword;
import org.gallalia.ararat.view.ApiWord;
import org.gallalia.ararat.view.CrosswordModel;
import org.gallalia.ararat.view.CrosswordView;

/**
 * The host's part of the crossword library: creates a CrosswordView, hands it a small typical
 * crossword built from ApiWords and logs what its listeners receive.
 */
public class CrosswordExampleActivity extends Activity implements CrosswordView.OnLongPressListener,
        CrosswordView.OnStateChangeListener, CrosswordView.OnSelectionChangeListener {
    /**
     * Log tag shared by every callback below.
     */
    static final String TAG = "CrosswordExample";

    CrosswordView crosswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code, not inflated, so the one-argument constructor passes null
        // attributes on.
        crosswordView = new CrosswordView(this);
        setContentView(crosswordView);

        // CAT across row 0; CAR down from its C; TAR across row 2.
        List<ApiWord> words = Arrays.asList(
                new ApiWord("CAT", 3, "Pet that purrs", 0, 0, Crossword.DIRECTION_ACROSS),
                new ApiWord("CAR", 3, "It has four wheels", 0, 0, Crossword.DIRECTION_DOWN),
                new ApiWord("RAT", 3, "Rodent", 0, 2, Crossword.DIRECTION_ACROSS));
        // Width and height 3 match the three-letter words, so every answer cell fits the view's
        // [row][column] grid.
        CrosswordModel model = new CrosswordModel(3, 3, new ArrayList<String>(), new boolean[3][3], new char[3][3]);
        // The ApiWord list is passed because a typical puzzle takes its words from it; court and
        // fillword puzzles would pass null.
        crosswordView.setCrossword(model, words);
        crosswordView.setOnLongPressListener(this);
        crosswordView.setOnStateChangeListener(this);
        crosswordView.setOnSelectionChangeListener(this);
    }

    @Override
    public void onCellLongPressed(CrosswordView view, Crossword.Word word, int cell) {
        // cell is an index into the word's answer; it is also 0 when the press lands on the word's
        // question cell.
        Log.i(TAG, "onCellLongPressed " + word.getHint() + " cell " + cell);
    }

    @Override
    public void OnScrolled() {
        Log.i(TAG, "OnScrolled");
    }

    @Override
    public void addedLaterInCrossword(String word, int row, int column) {
        Log.i(TAG, "addedLaterInCrossword " + word + " at " + row + "," + column);
    }

    @Override
    public void needSaveCurrentProgress(List progress) {
        // The first list item is the view's char map indexed [column][row], so each inner array
        // printed is one column; after entering only C at the top left it prints [[C,  ,  ], [ ,
        // ,  ], [ ,  ,  ]].
        Log.i(TAG, "needSaveCurrentProgress " + Arrays.deepToString((char[][]) progress.get(0)));
    }

    @Override
    public void onCrosswordChanged(CrosswordView view) {
        Log.i(TAG, "onCrosswordChanged");
    }

    @Override
    public void onCrosswordSolved(CrosswordView view) {
        Log.i(TAG, "onCrosswordSolved");
    }

    @Override
    public void onCrosswordUnsolved(CrosswordView view) {
        // Reached only when every answer cell holds a letter but at least one is wrong.
        Log.i(TAG, "onCrosswordUnsolved");
    }

    @Override
    public void onZoomCell(float x, float y, float width, float height, float scale, String text, float textSize, boolean visible, boolean animated) {
        Log.i(TAG, "onZoomCell " + text + " visible " + visible);
    }

    @Override
    public void onZoomCenterImage(float x, float y, float width, float height, float scale, String image) {
        Log.i(TAG, "onZoomCenterImage " + image);
    }

    @Override
    public void tapOnCrosswordOnZoomCell() {
        Log.i(TAG, "tapOnCrosswordOnZoomCell");
    }

    @Override
    public void changedCellVisibility(int row, int column, boolean visible) {
        Log.i(TAG, "changedCellVisibility " + row + "," + column + " " + visible);
    }

    @Override
    public void forPlaceRemovedWord(ArrayList cells, String word) {
        Log.i(TAG, "forPlaceRemovedWord " + word);
    }

    @Override
    public void onFillwordSelected(Crossword.Word word, ArrayList cells, boolean selected) {
        // word is null when the dragged cells matched no word, so it is not dereferenced here.
        Log.i(TAG, "onFillwordSelected " + selected);
    }

    @Override
    public void onSelectionChanged(CrosswordView view, Crossword.Word word, int position) {
        // handleCellTap always passes a word, so getHint is reached with a non-null word.
        Log.i(TAG, "onSelectionChanged " + word.getHint() + " cell " + position);
    }
}
