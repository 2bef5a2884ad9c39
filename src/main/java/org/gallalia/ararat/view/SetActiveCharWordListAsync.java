/*
 * Finds the word that crosses a given word at a cell offset on a background thread and sets the
 * shared cell's entry in that crossing word's solvedCell array to true. Weak references to the
 * word and crossword keep the task from holding them alive. clear() drops them, after which
 * doInBackground does nothing. Any exception during the search is swallowed, and the task yields
 * no result.
 */
package org.gallalia.ararat.view;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import org.gallalia.ararat.core.Crossword;

class SetActiveCharWordListAsync extends AsyncTask<Void,Void,Void> {
    WeakReference<Crossword.Word> wordRef ;
    int position;
    WeakReference<Crossword> crosswordRef ;
    private Crossword.Word word(){ return wordRef.get() ; }
    private Crossword getCrossword(){ return crosswordRef.get() ; }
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
        // Returns early if either referent was collected or cleared.
        if (word() == null||getCrossword()==null) return null;
        try {
            int wordColumn = word().getStartColumn();
            int wordRow = word().getStartRow();
            // this.position is the cell offset within the word.
            int direction = word().getDirection();
            // For an across word, the crossed column is its start column plus position. For
            // example, an across word at row 4, column 2 with position 3 targets column 5, and a
            // down word at column 5 spanning rows 1 to 6 gets index 4 - 1 = 3 marked.
            if (direction == Crossword.DIRECTION_ACROSS)
                for (int i = 0; i < getCrossword().getWordsDown().size(); i++) {
                    int col = this.position + word().getStartColumn();
                    int downFirstRow = getCrossword().getWordsDown().get(i).getStartRow();
                    // A down word's length is taken from its solvedCell array length.
                    int downLastRow = getCrossword().getWordsDown().get(i).getStartRow() + getCrossword().getWordsDown().get(i).getsolvedCell().length - 1;
                    if (getCrossword().getWordsDown().get(i).getStartColumn() == col && wordRow >= downFirstRow && wordRow <= downLastRow) {
                        int downIndex = wordRow - getCrossword().getWordsDown().get(i).getStartRow();
                        getCrossword().getWordsDown().get(i).getsolvedCell()[downIndex] = true;
                        // Only the first down word that matches is marked.
                        break;
                    }
                }
            else if (direction == Crossword.DIRECTION_DOWN) {
                // This mirrors the across case: the crossed row is start row plus position, and
                // the across word whose column span covers this word's column gets the cell at the
                // column difference marked.
                int row = this.position + word().getStartRow();
                for (int i = 0; i < getCrossword().getWordsAcross().size(); i++) {
                    int acrossLastColumn = getCrossword().getWordsAcross().get(i).getStartColumn() + getCrossword().getWordsAcross().get(i).getsolvedCell().length - 1;
                    if (getCrossword().getWordsAcross().get(i).getStartRow() == row && wordColumn >= getCrossword().getWordsAcross().get(i).getStartColumn() && wordColumn <= acrossLastColumn) {
                        int acrossIndex = wordColumn - getCrossword().getWordsAcross().get(i).getStartColumn();
                        getCrossword().getWordsAcross().get(i).getsolvedCell()[acrossIndex] = true;
                        break;
                    }
                }
            }
        }catch (Exception e){

        }
        return null;


    }
}
