package com.woxthebox.draglistview.example;

import android.app.Activity;
import android.os.Bundle;

import com.woxthebox.draglistview.ListItem;
import com.woxthebox.draglistview.PackageCellView;

import org.gallalia.ararat.R;

/**
 * The puzzle fragment's part: two packages' letter grids over the board's grid, the second one
 * solved. Each inner array of a package's values is one column; '.' is an empty cell.
 */
public class DragPuzzleExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drag_puzzle_example);
        // Each grid is three columns of three cells. The first package is shown unsolved and the
        // second solved.
        ListItem first = new ListItem(1, "first", false,
                new char[][]{{'C', 'A', 'T'}, {'.', 'R', '.'}, {'D', 'O', 'G'}}, 0, false);
        ListItem second = new ListItem(2, "second", false,
                new char[][]{{'S', 'U', 'N'}, {'K', '.', 'O'}, {'Y', 'E', 'W'}}, 1, true);
        show(first, findViewById(R.id.first_package));
        show(second, findViewById(R.id.second_package));
    }

    /**
     * Only the item's grid and solved flag reach the view. Its other constructor values are not
     * used here.
     */
    private static void show(ListItem item, PackageCellView view) {
        view.setContent(item.getValues());
        view.setSolved(item.getSolved());
    }
}
