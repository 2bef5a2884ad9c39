package org.gallalia.ararat.view;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import org.gallalia.ararat.core.Crossword;

/**
 * Holds the word and crossword weakly, so the task does not keep them alive. If either has been
 * collected, the task does nothing.
 */
class SetActiveCharWordListAsync extends AsyncTask<Void,Void,Void> {
    WeakReference<Crossword.Word> wordRef ;
    int position;
    WeakReference<Crossword> crosswordRef ;
    private Crossword.Word word(){ return wordRef.get() ; }
    private Crossword getCrossword(){ return crosswordRef.get() ; }
    /**
     * Once cleared, a task that has not run yet returns at once.
     */
    public void clear(){
        if(wordRef != null) {
            wordRef.clear();
        }
        if (crosswordRef != null) {
            crosswordRef.clear();
        }
    }
    public SetActiveCharWordListAsync(Crossword.Word word, int position, Crossword crossword){
        this.wordRef = new WeakReference<>(word);
        this.position = position;
        this.crosswordRef = new WeakReference<>(crossword);
    }
    // Marks the cell of the crossing word at the given position as solved
    @Override
    protected Void doInBackground(Void... voids) {
        if (word() == null||getCrossword()==null) return null;
        try {
            int w_c = word().getStartColumn();
            int w_r = word().getStartRow();
            // This local holds the word's direction and hides the field; this.position is the cell
            // offset within the word.
            int position = word().getDirection();
            // Across word at row 4, column 2, position 3 targets column 5. A down word in column 5
            // that starts at row 1 with 6 cells covers rows 1 to 6, so its index 3 is marked.
            if (position == 0)
                for (int i = 0; i < getCrossword().getWordsDown().size(); i++) {
                    int col = this.position + word().getStartColumn();
                    int dr_from = getCrossword().getWordsDown().get(i).getStartRow();
                    // The word's span is taken from the length of its solved-cell array.
                    int dr_to = getCrossword().getWordsDown().get(i).getStartRow() + getCrossword().getWordsDown().get(i).getsolvedCell().length - 1;
                    if (getCrossword().getWordsDown().get(i).getStartColumn() == col && w_r >= dr_from && w_r <= dr_to) {
                        int dr = w_r - getCrossword().getWordsDown().get(i).getStartRow();
                        getCrossword().getWordsDown().get(i).getsolvedCell()[dr] = true;
                        // Only the first matching word is marked.
                        break;
                    }
                }
            else if (position == 1) {
                // Down word: find the across word in this row whose columns include the down
                // word's column.
                int row = this.position + word().getStartRow();
                for (int i = 0; i < getCrossword().getWordsAcross().size(); i++) {
                    int col_from = getCrossword().getWordsAcross().get(i).getStartColumn();
                    int col_to = getCrossword().getWordsAcross().get(i).getStartColumn() + getCrossword().getWordsAcross().get(i).getsolvedCell().length - 1;
                    if (getCrossword().getWordsAcross().get(i).getStartRow() == row && w_c >= getCrossword().getWordsAcross().get(i).getStartColumn() && w_c <= col_to) {
                        int col = w_c - getCrossword().getWordsAcross().get(i).getStartColumn();
                        getCrossword().getWordsAcross().get(i).getsolvedCell()[col] = true;
                        break;
                    }
                }
            }
        }catch (Exception e){

        }
        return null;


    }
}
