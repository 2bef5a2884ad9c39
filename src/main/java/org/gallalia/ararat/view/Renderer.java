/*
 * Draws a crossword or scanword grid cell by cell onto an Android Canvas, for a CrosswordView that
 * it holds only through a weak reference. renderPuzzle walks the whole grid and then repaints the
 * current selection. The renderSelection overloads repaint only what changed: the cells of the
 * previous selection, the cells of the new one, and the question cell linked to each. Every path
 * ends in the long renderCell, which picks a background, a bitmap, arrow overlays, lines and text
 * from the cell's flags and the crossword type. Fields shared across calls include the
 * previous-selection coordinates, the Court6 row offsets in mapSpaces, and resource bitmaps that
 * are decoded lazily and then cached.
 */
package org.gallalia.ararat.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.gallalia.ararat.R;
import org.gallalia.ararat.core.Crossword;

// Main responsibility of this class to render cells on canvas.
class Renderer {

    /**
     * Scratch rects shared by all draws. renderCell points currentRect at the view's answer or
     * question text rect, then resets it to the current cell's text area, so its contents are only
     * valid during one cell's draw.
     */
    RectF currentRect;
    private RectF centerRect;
    RectF borderRect;

    /**
     * Checked before each cell in the grid loops. When it is true, drawing stops after the canvas
     * save is restored. Both full-render entry points reset it to false on entry.
     */
    boolean mCancel;

    /**
     * Weak so the renderer does not keep the view alive. getView() returns null once clear() runs
     * or the view is collected, and almost every method dereferences it without a check.
     */
    WeakReference<CrosswordView> viewRef;

    private CrosswordView getView() {
        return viewRef.get();
    }

    int count = 0;
    /**
     * Bounds of the first answer glyph, measured into the view's temp rect that matches the cell
     * kind; its height centres the answer text vertically.
     */
    Rect currentTempRect;


    /**
     * Bitmap caches. Each stays null until its loader method decodes it from the app resources on
     * first use, and after that the same instance is drawn for every cell.
     */
    Bitmap btScanwordQuestionSolved; 
    Bitmap btScanwordQuestionCell; 
    Bitmap btScanwordQuestionSelected; 
    Bitmap btCellNormal; 
    Bitmap btCell4HNormal; 
    Bitmap btCell4VNormal; 
    Bitmap btCellWordSelected;

    Bitmap fillwordDefault;
    Bitmap fillwordDelighted;
    Bitmap fillwordSelected;

    Bitmap btCell4HWordSelected;
    Bitmap btCellWord4VSelected;
    Bitmap btCell6Normal;
    Bitmap btCell6QuestionNormal;
    Bitmap btCell6QuestionSelected;
    Bitmap btCell6QuestionSolved;

    Bitmap btCell6Selected;
    Bitmap btCell6WordSelected;

    Bitmap btCellSelected;
    Bitmap btCell4HSelected;
    Bitmap btCell4VSelected;

    /**
     * Scanword arrow overlays, chosen by ScanwordArrowType in getArrow.
     */
    Bitmap s1;
    Bitmap s2;
    Bitmap s3;
    Bitmap s4;
    Bitmap s5;
    Bitmap s6;
    Bitmap s7;
    Bitmap s8;
    Bitmap s9;
    Bitmap s10;

    /**
     * Court8 overlays for cells with no orientation, chosen in getCourtArrow.
     */
    Bitmap court_s1;
    Bitmap court_s2;
    Bitmap court_s3;
    Bitmap court_s4;
    Bitmap court_s5;
    Bitmap court_s6;
    Bitmap court_s7;
    Bitmap court_s8;

    /**
     * Court6 overlays, chosen in getArrow6.
     */
    Bitmap court_6_s1;
    Bitmap court_6_s2;
    Bitmap court_6_s3;
    Bitmap court_6_s4;
    Bitmap court_6_s5;
    Bitmap court_6_s6;


    /**
     * Overlays for oriented cells and for Cell4 types. getArrow4 maps only S1 to S4 onto these.
     */
    Bitmap s_4_1;
    Bitmap s_4_2;
    Bitmap s_4_3;
    Bitmap s_4_4;
    /**
     * Rebuilt for every question cell drawn, at magnified text size and width.
     */
    StaticLayout mTextLayout;
    /**
     * Set only when a scanword cell is rendered. Its text size is multiplied by magnifier while
     * the layout draws, then put back.
     */
    TextPaint scanwordTextPaint;


    /**
     * firstLoad makes the first renderSelection seed the previous-selection fields with the
     * current selection, so nothing stale gets repainted on that first call.
     */
    public Renderer(CrosswordView view) {
        viewRef = new WeakReference<CrosswordView>(view);
        firstLoad = true;
    }


    /**
     * Reallocated on every measurement. Each holds only the bounds from the latest title, footer
     * or question measure.
     */
    Rect _questionTextSCSizeReact;
    Rect _titleSizeReact;
    Rect _footerSizeReact;
    Rect _lineReact;


    /**
     * A paint owned by the view. Its typeface, colour and size are changed in place per cell, so a
     * setting stays in force for the next cell unless a branch sets it again.
     */
    Paint currentPaint;

    // cell rect shrunk by half of the stroke width on every side.
    RectF getBorderRect(RectF cellRect) {
        // Insets by half the stroke width because Canvas centres a stroke on its path. Example:
        // cell 0..50 with stroke 4 gives 2..48, so the stroke covers 0..4 and 46..50 and stays
        // inside the cell. Each call allocates a new rect and replaces borderRect.
        borderRect = new RectF();
        float strokeWidthHalf = getView().strokeWidthHalf;
        borderRect.set(cellRect.left + strokeWidthHalf, cellRect.top + strokeWidthHalf,
                cellRect.right - strokeWidthHalf, cellRect.bottom - strokeWidthHalf);
        return borderRect;
    }

    /**
     * Computes the same half-stroke inset as getBorderRect.
     */
    RectF getBorderExtraLineRect(RectF cellRect) {
        borderRect = new RectF();
        float strokeWidthHalf = getView().strokeWidthHalf;
        borderRect.set(cellRect.left + strokeWidthHalf, cellRect.top + strokeWidthHalf,
                cellRect.right - strokeWidthHalf, cellRect.bottom - strokeWidthHalf);
        return borderRect;
    }

    // draws the borders a hidden cell shares with its visible neighbours.
    void drawExtraBorderForInvisibleItems(Canvas c, ArrayList<BorderType> types, RectF rect, Paint paint) {
        // rect is expected to be the half-stroke inset rect. Each horizontal or vertical line is
        // lengthened by half a stroke at both ends so it reaches the corner. A null or empty list
        // draws nothing. A side is drawn only when generateBorderTypes reported a visible
        // neighbour there.
        float strokeWidthHalf = getView().strokeWidthHalf;

        if (types != null && types.size() > 0) {

            if (types.contains(BorderType.Bottom)) {
                c.drawLine(rect.left - strokeWidthHalf, rect.bottom, rect.right + strokeWidthHalf, rect.bottom, paint);
            }

            if (types.contains(BorderType.Top)) {
                c.drawLine(rect.left - strokeWidthHalf, rect.top, rect.right + strokeWidthHalf, rect.top, paint);
            }

            if (types.contains(BorderType.Left)) {
                c.drawLine(rect.left, rect.top - strokeWidthHalf, rect.left, rect.bottom + strokeWidthHalf, paint);
            }

            if (types.contains(BorderType.Right)) {
                c.drawLine(rect.right, rect.top - strokeWidthHalf, rect.right, rect.bottom + strokeWidthHalf, paint);
            }
        }
    }

    /**
     * Same as the full overload, with no extra fillword selection lines.
     */
    void renderCell(CrosswordView view, Canvas c, Cell cell, RectF cellRect, Paint tmpPaint, boolean fastRender, boolean evenCell, ArrayList<BorderType> types, float borderStroke) {
    	renderCell(view, c, cell, cellRect, tmpPaint, fastRender, evenCell, types, borderStroke, null);
    }

    /**
     * True from construction until the first renderSelection(Selectable) call has copied the
     * selection bounds.
     */
    boolean firstLoad;

    /**
     * Draws one cell in layers: background fill, geometry adjustments, either a hidden-cell
     * outline or a border or bitmap, arrow overlays, connecting lines, title and footer, then the
     * answer or question text. cellRect is changed in place (widened or shifted), so every caller
     * sets it again before each call.
     */
    void renderCell(CrosswordView view, Canvas c, Cell cell, RectF cellRect, Paint tmpPaint, boolean fastRender, boolean evenCell, ArrayList<BorderType> types, float borderStroke, ArrayList<LineType> fillwordSelectedLines) {
        // In fillword mode a solved question cell, or a cheated answer cell, is painted with the
        // transparent paint and nothing else, so it vanishes from the grid.
        if (CrosswordView.FILLWORDS && cell.isFlagSet(Cell.FLAG_CHEATED) && !cell.isScanword || (CrosswordView.FILLWORDS && cell.questionType == CellQuestionType.Solved)) {
            c.drawRect(cellRect, getView().getTransparentPaint());
            return;
        }

        // Question cells use the question paint and text rects; every other cell uses the answer
        // paint and rects.
        currentPaint = cell.isScanword ? view.getScQuestionTextPaint() : view.getAnswerTextPaint();
        // Court6 changes the bitmaps, staggers alternate rows and uses its own text sizes.
        boolean isCourt6 = (view.getCrossword().getType() == CrosswordType.Court6);

        boolean biggestScanword = view.getCrossword().getBiggestScanwordText();
        if (cell.isScanword) {
            scanwordTextPaint = view.getScQuestionTextPaint();
        }
        currentRect = cell.isScanword ? view.getSCQuestionTextRect() : view.getAnswerTextRect();
        currentTempRect = cell.isScanword ? view.getTempRectSC() : view.getTempRect();


        // The plain background fill is skipped for Court4, Court6, Fillword and Fillscan, which
        // rely on bitmaps. It is drawn before the rect is widened, so it covers only the original
        // square.
        if (view.getCrossword().getType() != CrosswordType.Court4 &&
                view.getCrossword().getType() != CrosswordType.Court6 &&
                getView().getCrossword().getType() != CrosswordType.Fillword
                && getView().getCrossword().getType() != CrosswordType.Fillscan) {
            c.drawRect(cellRect, tmpPaint);
        } 
        
        // Oriented cells are stretched along their axis by half their cross size on each side.
        // Example: a 40x40 horizontal cell at left 100 becomes 80..180 wide.
        if (cell.getCellOrientation() == CellOrientation.HORIZONTAL) {
            cellRect.left -= cellRect.height() / 2;
            cellRect.right += cellRect.height() / 2;

        } else if (cell.getCellOrientation() == CellOrientation.VERTICAL) {
            cellRect.top -= cellRect.width() / 2;
            cellRect.bottom += cellRect.width() / 2;
        }

        // Court6 shifts every other row right by half a cell to stagger them. evenCell is row % 2
        // == 0 at every caller.
        if (isCourt6 && evenCell) {

            cellRect.left += getView().getCellSize() / 2;
            cellRect.right += getView().getCellSize() / 2;
        }


        // With cell hiding on, an invisible cell is filled with the delighted or transparent
        // paint. Then only the borders it shares with visible neighbours are drawn, and the method
        // returns before any text.
        if (!CrosswordView.FILLWORDS && CrosswordView.ENABLE_HIDE_CELL && !cell.mVisibleItems) {

            if (cell.isDelighted) {
                c.drawRect(cellRect, getView().getDelightedStrokePaint());
            }
            else {
                c.drawRect(cellRect, getView().getTransparentPaint());
            }

            drawExtraBorderForInvisibleItems(c, types, getBorderRect(cellRect), view.getCellStrokePaint());
            return;
        }

        // Fast renders skip every paint setup and, further down, all text and lines.
        if (!fastRender) {

            // A cheated cell is recoloured only when the marker display mode has the bit of value
            // 2 set. A titled cell without a footer also gets bold italic.
            if (cell.isFlagSet(Cell.FLAG_CHEATED) && (view.getMarkerDisplayMode() & 2) != 0) {


                if (cell.hasTitle() && !cell.hasFooter())
                    currentPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));

                currentPaint.setColor(view.getSolvedTextColor());
            } else {

                // Italic can remain from a cheated cell drawn earlier with this shared paint, so
                // it is switched back to bold here.
                if (currentPaint.getTypeface().isItalic()) {
                    currentPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                }

                if (CrosswordView.FILLWORDS && (cell.type == CellType.SelecetedWordFill || cell.isDelighted)) {
                    currentPaint.setColor(view.getSolvedTextColor());
                }
                else {
                    currentPaint.setColor(view.getAnswerTextColor());
                }
            }

            // Question text is always black, whatever colour was chosen above.
            if (cell.isScanword) {
                currentPaint.setColor(Color.BLACK);
            }

        }

        // In non-scanword mode cells get stroke borders and optional extra lines on the right and
        // bottom edges instead of bitmaps.
        if (!CrosswordView.SCANWORD) {

            if (cell.isRightFlag()) {
                c.drawRect(cellRect.right - getView().mStrokeWidth, cellRect.top, cellRect.right - getView().mStrokeWidth, cellRect.bottom, view.getExtraLineOnBorderPaint());
            }
            if (cell.isBottomFlag()) {
                c.drawLine(cellRect.left, cellRect.bottom - getView().mStrokeWidth, cellRect.right, cellRect.bottom - getView().mStrokeWidth, view.getExtraLineOnBorderPaint());
            }

            c.drawRect(getBorderRect(cellRect), view.getCellStrokePaint());
        }
        else if (cell.isScanword) {
            // The question cell bitmap follows questionType: Solved, Selected, or any other value
            // for the normal look. Court6 uses its own set of three.
            if (cell.questionType == CellQuestionType.Solved)
                c.drawBitmap(isCourt6 ? btCell6QuestionSolved() : scanwordQuestionCellSolved(), null, cellRect, view.getCellStrokePaint());

            else if (cell.questionType == CellQuestionType.Selected)
                c.drawBitmap(isCourt6 ? btCell6QuestionSelected() : scanwordQuestionCellBitmapSelected(), null, cellRect, view.getCellStrokePaint());
            else
                c.drawBitmap(isCourt6 ? btCell6QuestionNormal() : scanwordQuestionCellBitmap(), null, cellRect, view.getCellStrokePaint());


        } else {

            // Answer cell bitmaps are picked by type, in this order: Court6 first, then vertical,
            // then horizontal orientation, then the plain square.
            if (cell.type == CellType.SelectedCellFill) {

                if (isCourt6)
                    c.drawBitmap(btCell6Selected(), null, cellRect, view.getCellStrokePaint());

                else if (cell.getCellOrientation() == CellOrientation.VERTICAL)
                    c.drawBitmap(cell4VSelected(), null, cellRect, view.getCellStrokePaint());
                else if (cell.getCellOrientation() == CellOrientation.HORIZONTAL)
                    c.drawBitmap(cell4HSelected(), null, cellRect, view.getCellStrokePaint());
                else {                
                    c.drawBitmap(cellSelected(), null, cellRect, view.getCellStrokePaint());
                }
            } else if (cell.type == CellType.SelecetedWordFill || CrosswordView.FILLWORDS && cell.isDelighted) {

                // The word-selected look also covers delighted cells in fillword mode.
                if (isCourt6)
                    c.drawBitmap(btCell6WordSelected(), null, cellRect, view.getCellStrokePaint());

                else if (cell.getCellOrientation() == CellOrientation.VERTICAL)
                    c.drawBitmap(cellWord4VSelected(), null, cellRect, view.getCellStrokePaint());
                else if (cell.getCellOrientation() == CellOrientation.HORIZONTAL)
                    c.drawBitmap(cellWord4HSelected(), null, cellRect, view.getCellStrokePaint());
                else {
                	// In a Fillword puzzle a delighted first letter gets its own bitmap; other
                	// selected cells use the fillword selection bitmap.
                	if (getView().getCrossword().getType() == CrosswordType.Fillword) {
                		
                		if (cell.isFirstLetter && cell.isDelighted) {
                            c.drawBitmap(getFillwordDelighted(), null, cellRect, view.getCellStrokePaint());	
                		}
                		else {
                			c.drawBitmap(getFillwordSelected(), null, cellRect, view.getCellStrokePaint());
                		}
                	}
                	else {
                		c.drawBitmap(cellWordSelected(), null, cellRect, view.getCellStrokePaint());
                	}
                }



            } else {

                // Unselected cell, with the same precedence of Court6 and orientation, and a
                // fillword default for Fillword puzzles.
                if (isCourt6)
                    c.drawBitmap(btCell6Normal(), null, cellRect, view.getCellStrokePaint());

                else if (cell.getCellOrientation() == CellOrientation.VERTICAL)
                    c.drawBitmap(cell4VNormal(), null, cellRect, view.getCellStrokePaint());
                else if (cell.getCellOrientation() == CellOrientation.HORIZONTAL)
                    c.drawBitmap(cell4HNormal(), null, cellRect, view.getCellStrokePaint());
                else
                {
                	if (getView().getCrossword().getType() == CrosswordType.Fillword) {
                		c.drawBitmap(getFillwordDefault(), null, cellRect, view.getCellStrokePaint());
                	}
                	else {
                		c.drawBitmap(cellNormal(), null, cellRect, view.getCellStrokePaint());
                	}

                }

            }


            // Arrow overlays are stretched over the same rect in list order. A type with no bitmap
            // returns null and is skipped.
            if (cell.getArrowType() != null && cell.getArrowType().size() > 0) {


                for (ScanwordArrowType t : cell.getArrowType()) {
                    Bitmap arrow = getArrow(t);
                    if (arrow != null) {

                        c.drawBitmap(arrow, null, cellRect, view.getCellStrokePaint());
                    }
                }
            }

            // Court8 types use the oriented-cell set when the cell is horizontal or vertical, and
            // the court set otherwise.
            if (cell.getCell8CellType() != null && cell.getCell8CellType().size() > 0) {

                for (Court8CellType t : cell.getCell8CellType()) {

                    Bitmap arrow = cell.cellOrientation == CellOrientation.HORIZONTAL || cell.cellOrientation == CellOrientation.VERTICAL ? getArrow4(t) : getCourtArrow(t);
                    if (arrow != null) {
                        c.drawBitmap(arrow, null, cellRect, view.getCellStrokePaint());
                    }
                }
            }

            // Cell4 types use the same mapping as oriented Court8 cells, so only S1 to S4 draw.
            if (cell.getCell4CellType() != null && cell.getCell4CellType().size() > 0) {

                for (Court8CellType t : cell.getCell4CellType()) {
                    Bitmap arrow = getArrow4(t);
                    if (arrow != null) {
                        c.drawBitmap(arrow, null, cellRect, view.getCellStrokePaint());
                    }
                }
            }

            // Cell6 types map S1 to S6 onto the Court6 overlays.
            if (cell.getCell6CellType() != null && cell.getCell6CellType().size() > 0) {
                for (Court8CellType t: cell.getCell6CellType()) {
                    Bitmap arrow = getArrow6(t);
                    if (arrow != null) {
                        c.drawBitmap(arrow, null, cellRect, view.getCellStrokePaint());
                    }
                }
            }
        }

        // Fast renders end here, after backgrounds and overlays only.
        if (fastRender)
            return;


        // Top of the text area: just below the number padding and the number text height.
        float y = cellRect.top + view.getNumberTextPadding() + view.getNumberTextHeight();
        float cellSize = view.getCellSize();

        // Lines stored on the cell's own line model are drawn first, then any lines passed in by a
        // fillword selection.
        if (cell.mLineModel != null && cell.mLineModel.types != null && cell.mLineModel.types.size() > 0) {

            for (LineType modelType : cell.mLineModel.types) {
                drawFillwordLine(view, c, cellRect, cellSize, modelType);
            }
        }

        if (fillwordSelectedLines != null && fillwordSelectedLines.size() > 0) {
            for (LineType modelType : fillwordSelectedLines) {
                drawFillwordLine(view, c, cellRect, cellSize, modelType);
            }
        }
        
        // draw Title

        if (cell.hasTitle() && !cell.hasFooter()) {

            // A title with no footer is drawn alone in the top-left corner.
            drawTitleText(view, c, cell, cellRect, cellSize, y);

        }        

        // A cell with both a title and a footer shows them only while it is empty, split by a
        // diagonal line.
        if (cell.hasTitle() && cell.hasFooter() && cell.isEmpty()) {
            drawTitleText(view, c, cell, cellRect, cellSize, y);
            drawFooterText(view, c, cell, cellRect, cellSize, y);
            drawSeparateLine(view, c, cellRect, cellSize);

        }
        Log.v("TapUser", "CellEmpty: " + cell.isEmpty());

        // draw answer
        if (!cell.isEmpty()) {
            String text = cell.mChar;
            // The answer or question text occupies the cell from y down to its bottom.
            currentRect.set(cellRect.left , y, cellRect.right , cellRect.bottom);

            float startSize = !cell.isScanword ? view.getAnswerTextSize() : view.getQuestionScanwordTextSize();

            if (!cell.isScanword) {

                // Next to a title the letter is sized so the reference glyph is half a cell wide.
                if (cell.hasTitle() && !cell.hasFooter()) {
                    float questionSizePercentage = 0.5f;
                    float desiredWidth = view.getCellSize() * questionSizePercentage;
                    setTextSizeForWidth(currentPaint, desiredWidth, "Щ");
                } else {

                    // Without a title the view's answer size ratio applies, and Court6 uses its
                    // own ratio of 0.5.
                    float questionSizePercentage = CrosswordView.ANSWERSIZE_PARECENT_BY_CELL;
                    if (view.getCrossword().getType() == CrosswordType.Court6) {
                        questionSizePercentage = court6CellTextHeight;
                    }
                    float desiredWidth = view.getCellSize() * questionSizePercentage;
                    setTextSizeForWidth(currentPaint, desiredWidth, "Щ");
                }
                
                // Horizontal centring uses the full string width. Vertical placement uses only the
                // first glyph's height divided by 2.8. Example: a 30 px glyph centred at y 100
                // gets its baseline near 110.7.
                float width = currentPaint.measureText(text);
                currentPaint.getTextBounds(text, 0, 1, currentTempRect);
                float titleOffset = 0;
                if (cell.hasTitle() && !cell.hasFooter()){
                    // With a title, the letter moves right and down by 12% of the cell. Example: a
                    // 50 px cell moves it 6 px.
                    titleOffset = cellSize * 0.12f;
                }
                c.drawText(cell.mChar, currentRect.centerX() - (width / 2) + titleOffset, currentRect.centerY() + (currentTempRect.height() / 2.8f) + titleOffset, currentPaint);
            }
            else {

                // Question text path: size the paint to a sample, wrap the text with a
                // StaticLayout at magnified scale, centre it vertically, draw, then restore.
                _questionTextSCSizeReact = new Rect();

                // Fixed sample strings set the question text size. Court6 uses a longer sample.
                // With the biggest-text option, Court6 and Court8 switch to six- and eight-letter
                // samples.
                String searchText = "A1b2c3_iqB_O";

                if (isCourt6) {
                    searchText = "A1b2c3_iqB_OQi";
                }

                if (biggestScanword) {

                    searchText = (isCourt6) ? "АБВГДЕ" : searchText;
                    searchText = view.getCrossword().getType() == CrosswordType.Court8 ? "АБВГДЕЖЗ" : searchText;
                }

                currentPaint.getTextBounds(searchText, 0, searchText.length(), _questionTextSCSizeReact);

                // The paint is resized so the sample spans exactly one cell width.
                setTextSizeForWidth(currentPaint, view.getCellSize(), searchText);
                cell.setLastTextSize(startSize);

                String newText = cell.mChar;
                // Underscores become line breaks, and every part, the last included, is followed
                // by a newline. Example: "AB_CD" becomes "AB\nCD\n".
                String[] lines = newText.split("_");

                // The canvas is scaled down by magnifier while the text size is scaled up by the
                // same amount, so the visible size stays the same. The layout width is cast to
                // int, and magnifying keeps the fraction. Example: a 37.5 px cell gives width 3750
                // instead of 37.
                float scaledCellSize = view.getCellSize() * magnifier;
                float lastTextSize = scanwordTextPaint.getTextSize();

                c.save();
                c.scale(1 / magnifier, 1 / magnifier);
                scanwordTextPaint.setTextSize(lastTextSize * magnifier);

                newText = convertArrayToStringMethod(lines);

                float lineSpacingMultiplier = 1;

                // Line spacing is 1 for the biggest-text option, 0.85 for Court6, and 0.95
                // otherwise.
                if  (biggestScanword) {
                    lineSpacingMultiplier = 1f;
                } else if  (isCourt6 && !biggestScanword) {
                    lineSpacingMultiplier = 0.85f;
                } else {
                    lineSpacingMultiplier = 0.95f;
                }

                mTextLayout = new StaticLayout(newText, scanwordTextPaint, (int) scaledCellSize, Layout.Alignment.ALIGN_CENTER, lineSpacingMultiplier, 0.0f, false /*includepad*/);

                float heightStaticLayout = mTextLayout.getHeight();

                // Half the leftover height goes above the text, to centre it. Example: a 5000 unit
                // cell holding a 3000 unit layout starts 1000 units down.
                float verticalPadding = scaledCellSize - heightStaticLayout;
                
                verticalPadding /= 2 ;

                float courtSpace = 0;

                // Court6 pushes the text down by 6% of the cell, or 12% with the biggest-text
                // option.
                if (getView().getCrossword() != null && getView().getCrossword().getType() == CrosswordType.Court6){
                    float percentage =  extraCourtSpace;
                    
                    if (biggestScanword) {
                       percentage *= 2;
                    }
                    
                    courtSpace = scaledCellSize * percentage;
                }

                // Coordinates are multiplied by magnifier because the canvas is currently scaled
                // down by it.
                c.translate(currentRect.left * magnifier, currentRect.top * magnifier + verticalPadding + courtSpace);

                mTextLayout.draw(c);
                // The canvas is restored before the paint size, so later cells get both the normal
                // scale and the normal size back.
                c.restore();
                scanwordTextPaint.setTextSize(lastTextSize);
            }                
        }
    }

    /**
     * Draws the title at 12% of the cell from the left. Its baseline is half the title height plus
     * 17% of the cell (top row) or 15% (other rows) below y.
     */
    private void drawTitleText(CrosswordView view, Canvas c, Cell cell, RectF cellRect, float cellSize, float y) {
        RectF titleRect = view.getTitleRect();
        Paint titlePaint = view.getTitlePaint();
        titleRect.set(cellRect.left, y, cellRect.right, cellRect.bottom);
        _titleSizeReact = new Rect();
        String titleText = cell.mTitle;
        titlePaint.getTextBounds(titleText, 0, titleText.length(), _titleSizeReact);
        float titleYOffset = ((_titleSizeReact.height() / 2f) + (yPaddingPercentage(cellRect.top == 0) * cellSize));
            
        c.drawText(cell.mTitle, titleRect.left + (cellSize * xPaddingPercentage), titleRect.top + titleYOffset , titlePaint);
    }


    /**
     * Right-aligns the footer with the same 12% inset. Its baseline sits the y-padding fraction of
     * the cell above the bottom, and it uses the title paint.
     */
    private void drawFooterText(CrosswordView view, Canvas c, Cell cell, RectF cellRect, float cellSize, float y) {
        RectF footerRect = view.getFooterRect();
        Paint titlePaint = view.getTitlePaint();
        footerRect.set(cellRect.left, y, cellRect.right, cellRect.bottom);
        _footerSizeReact = new Rect();
        String footerText = cell.mFooter;
        titlePaint.getTextBounds(footerText, 0, footerText.length(), _footerSizeReact);
        float footerYPadding = (yPaddingPercentage(cellRect.top == 0) * cellSize);

        c.drawText(cell.mFooter, footerRect.right - (_footerSizeReact.width() + cellSize * xPaddingPercentage),footerRect.bottom  - footerYPadding, titlePaint);
    }   

    /**
     * Draws a diagonal from the top-right to the bottom-left, inset 20% of the cell at both ends.
     * Example: a 50 px cell starting at 0 gets a line from (40,10) to (10,40).
     */
    private void drawSeparateLine(CrosswordView view, Canvas c, RectF cellRect, float cellSize) {
        RectF lineRect = view.getLineRect();
        Paint linePaint = view.getLinePaint();
        lineRect.set(cellRect.left, cellRect.top, cellRect.right, cellRect.bottom);
        _lineReact = new Rect();
        float separatorInset = 0.2f;
        c.drawLine(lineRect.right - (cellSize * separatorInset), lineRect.top + (cellSize * separatorInset), 
                lineRect.left + (cellSize * separatorInset), lineRect.bottom - (cellSize * separatorInset), linePaint);
    }

    /**
     * Each LineType is a half segment from the cell centre to one edge, so the halves drawn in
     * adjacent selected cells join into one path. The centre is found with cellSize, not the rect
     * width.
     */
    private void drawFillwordLine(CrosswordView view,  Canvas c, RectF cellRect, float cellSize, LineType modelType) {
        Paint linePaint = view.getLinePaint();

        if (modelType == LineType.Left){
                c.drawLine(cellRect.left , cellRect.top + (cellSize / 2), 
                        cellRect.right - (cellSize / 2), cellRect.top + (cellSize / 2), linePaint);
        }

        else if (modelType == LineType.Right){
                c.drawLine(cellRect.left + cellSize / 2 , cellRect.top + (cellSize / 2), 
                        cellRect.right, cellRect.top + (cellSize / 2), linePaint);
        }
        
        else if (modelType == LineType.Top){
                c.drawLine(cellRect.left + (cellSize / 2), cellRect.top, 
                        cellRect.left  + (cellSize / 2), cellRect.top + (cellSize / 2), linePaint);
        }
        
        else if (modelType == LineType.Bottom){
                c.drawLine(cellRect.left + (cellSize / 2), cellRect.top + (cellSize / 2), 
                        cellRect.left + (cellSize / 2), cellRect.bottom, linePaint);
        }
    }

    /**
     * Measures the text at size 48 and scales linearly to the target width. Example: a 30 px
     * measure with a 25 px target gives 25 * 48 / 30 = 40.
     */
    private float setTextSizeForWidth(Paint paint, float desiredWidth,
                                      String text) {

        final float testTextSize = 48f;
        paint.setTextSize(testTextSize);

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        float desiredTextSize = desiredWidth * testTextSize / bounds.width();

        paint.setTextSize(desiredTextSize);

        return desiredTextSize;
    }

    /**
     * Puts a newline after every element, the last one too; an empty array gives an empty string.
     */
    public static String convertArrayToStringMethod(String[] strArray) {

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < strArray.length; i++) {
            stringBuilder.append(strArray[i]).append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Draws text horizontally centred in width, using the same scale-down and size-up trick as
     * question text, and restores both the canvas and the paint size afterwards.
     */
    void drawTextOnCanvasWithMagnifier(Canvas c, String text, float y, Paint textPaint, float width, float left) {
        float initialTextSize = textPaint.getTextSize();
        c.save();
        c.scale(1 / magnifier, 1 / magnifier);
        textPaint.setTextSize(initialTextSize * magnifier);

        float needPixelsForXText = textPaint.measureText(text);
        c.drawText(text, left * magnifier + (width * magnifier - needPixelsForXText) / 2, y * magnifier, textPaint);
        c.restore();
        textPaint.setTextSize(initialTextSize);
    }

    /**
     * Only S1 to S4 have bitmaps here; S5 to S8 and any other value return null, so the caller
     * draws nothing for them.
     */
    private Bitmap getArrow4(Court8CellType t) {
        switch (t) {

            case S1:
                return Arrow_4_s1();

            case S2:
                return Arrow_4_s2();

            case S3:
                return Arrow_4_s3();

            case S4:
                return Arrow_4_s4();

            case S5:

                break;
            case S6:

                break;
            case S7:

                break;
            case S8:

                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * Maps S1 to S6 onto the Court6 overlays; every other value returns null.
     */
    private Bitmap getArrow6(Court8CellType t) {
        switch (t) {

            case S1:
                return Arrow_court6_s1(); //S6_1

            case S2:
                return Arrow_court6_s2(); //S6_2

            case S3:
                return Arrow_court6_s3(); //S6_3

            case S4:
                return Arrow_court6_s4(); //S6_4

            case S5:
                return Arrow_court6_s5(); //S6_5
            case S6:
                return Arrow_court6_s6(); //S6_6

            default:
                return null;
        }

    }

    /**
     * Maps S1 to S10 onto the scanword arrows; every other value returns null.
     */
    private Bitmap getArrow(ScanwordArrowType t) {
        switch (t) {
            case S1:
                return Arrow_s1();

            case S2:
                return Arrow_s2();

            case S3:
                return Arrow_s3();

            case S4:
                return Arrow_s4();

            case S5:
                return Arrow_s5();

            case S6:
                return Arrow_s6();

            case S7:
                return Arrow_s7();

            case S8:
                return Arrow_s8();

            case S9:
                return Arrow_s9();

            case S10:
                return Arrow_s10();

            default:
                return null;
        }
    }

    /**
     * There is no default case, so any value past S8 falls through to null.
     */
    private Bitmap getCourtArrow(Court8CellType t) {
        switch (t) {

            case S1:
                return Arrow_court_s1();

            case S2:
                return Arrow_court_s2();

            case S3:
                return Arrow_court_s3();

            case S4:
                return Arrow_court_s4();

            case S5:
                return Arrow_court_s5();

            case S6:
                return Arrow_court_s6();

            case S7:
                return Arrow_court_s7();

            case S8:
                return Arrow_court_s8();
        }
        return null;
    }

    /**
     * After this call getView() returns null, so no render method can run again on this renderer.
     */
    public void clear() {
        if (viewRef != null)
            viewRef.clear();
    }

    /**
     * Court6 question and cell bitmaps, each decoded on the first call and cached in its field.
     */
    public Bitmap btCell6QuestionNormal() {
        if (btCell6QuestionNormal == null)
            btCell6QuestionNormal = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_question_6_normal);
        return btCell6QuestionNormal;
    }

    public Bitmap btCell6QuestionSelected() {
        if (btCell6QuestionSelected == null)
            btCell6QuestionSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_question_6_selected);
        return btCell6QuestionSelected;
    }

    public Bitmap btCell6QuestionSolved() {
        if (btCell6QuestionSolved == null)
            btCell6QuestionSolved = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_question_6_solved);
        return btCell6QuestionSolved;
    }

    public Bitmap btCell6Normal() {
        if (btCell6Normal == null)
            btCell6Normal = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_6_normal);
        return btCell6Normal;
    }

    public Bitmap btCell6WordSelected() {
        if (btCell6WordSelected == null)
            btCell6WordSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_6_word_selected);
        return btCell6WordSelected;
    }

    public Bitmap btCell6Selected() {
        if (btCell6Selected == null)
            btCell6Selected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_6_selected);
        return btCell6Selected;
    }


    /**
     * Scanword question cell bitmaps for the solved, normal and selected states.
     */
    public Bitmap scanwordQuestionCellSolved() {
        if (btScanwordQuestionSolved == null)
            btScanwordQuestionSolved = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.question_cell_solved);
        return btScanwordQuestionSolved;
    }


    private Bitmap scanwordQuestionCellBitmap() {
        if (btScanwordQuestionCell == null)
            btScanwordQuestionCell = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.question_cell);
        return btScanwordQuestionCell;
    }

    private Bitmap scanwordQuestionCellBitmapSelected() {
        if (btScanwordQuestionSelected == null)
            btScanwordQuestionSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.question_cell_selected);
        return btScanwordQuestionSelected;
    }

    /**
     * Answer cell backgrounds for the square, horizontal, vertical and fillword variants, cached
     * the same way.
     */
    private Bitmap cellNormal() {
        if (btCellNormal == null)
            btCellNormal = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_fill);
        return btCellNormal;
    }


    private Bitmap cell4HNormal() {
        if (btCell4HNormal == null)
            btCell4HNormal = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.word_normal_4h);
        return btCell4HNormal;
    }


    private Bitmap cell4VNormal() {
        if (btCell4VNormal == null)
            btCell4VNormal = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.word_normal_4v);
        return btCell4VNormal;
    }

    private Bitmap cellWordSelected() {
        if (btCellWordSelected == null)
            btCellWordSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_word_selected);
        return btCellWordSelected;
    }

    private Bitmap getFillwordDefault() {
        if (fillwordDefault == null)
            fillwordDefault = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.fillword_default);
        return fillwordDefault;
    }

    private Bitmap getFillwordDelighted() {
        if (fillwordDelighted == null)
            fillwordDelighted = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.fillword_delighted);
        return fillwordDelighted;
    }


    private Bitmap getFillwordSelected() {
        if (fillwordSelected == null)
            fillwordSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.fillword_selected);
        return fillwordSelected;
    }

    private Bitmap cellWord4HSelected() {
        if (btCell4HWordSelected == null)
            btCell4HWordSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.word_selected_4h);
        return btCell4HWordSelected;
    }

    private Bitmap cellWord4VSelected() {
        if (btCellWord4VSelected == null)
            btCellWord4VSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.word_selected_4v);
        return btCellWord4VSelected;
    }

    public Bitmap cellSelected() {
        if (btCellSelected == null)
            btCellSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_selected);
        return btCellSelected;
    }

    public Bitmap cell4HSelected() {
        if (btCell4HSelected == null)
            btCell4HSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_selected_4h);
        return btCell4HSelected;
    }

    public Bitmap cell4VSelected() {
        if (btCell4VSelected == null)
            btCell4VSelected = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.cell_selected_4v);
        return btCell4VSelected;
    }

    /**
     * Overlays returned by getArrow4.
     */
    private Bitmap Arrow_4_s1() {
        if (s_4_1 == null)
            s_4_1 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s4_1);
        return s_4_1;
    }

    private Bitmap Arrow_4_s2() {
        if (s_4_2 == null)
            s_4_2 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s4_2);
        return s_4_2;
    }

    private Bitmap Arrow_4_s3() {
        if (s_4_3 == null)
            s_4_3 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s4_3);
        return s_4_3;
    }

    private Bitmap Arrow_4_s4() {
        if (s_4_4 == null)
            s_4_4 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s4_4);
        return s_4_4;

    }

    /**
     * Overlays returned by getArrow.
     */
    private Bitmap Arrow_s1() {
        if (s1 == null)
            s1 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_1);
        return s1;
    }

    private Bitmap Arrow_s2() {
        if (s2 == null)
            s2 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_2);
        return s2;
    }

    private Bitmap Arrow_s3() {
        if (s3 == null)
            s3 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_3);
        return s3;
    }

    private Bitmap Arrow_s4() {
        if (s4 == null)
            s4 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_4);
        return s4;
    }

    private Bitmap Arrow_s5() {
        if (s5 == null)
            s5 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_5);
        return s5;
    }

    private Bitmap Arrow_s6() {
        if (s6 == null)
            s6 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_6);
        return s6;
    }

    private Bitmap Arrow_s7() {
        if (s7 == null)
            s7 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_7);
        return s7;
    }

    private Bitmap Arrow_s8() {
        if (s8 == null)
            s8 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_8);
        return s8;
    }

    private Bitmap Arrow_s9() {
        if (s9 == null)
            s9 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_9);
        return s9;
    }

    private Bitmap Arrow_s10() {
        if (s10 == null)
            s10 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.arrow_s_10);
        return s10;
    }

    /**
     * Overlays returned by getArrow6.
     */
    private Bitmap Arrow_court6_s1() {
        if (court_6_s1 == null)
            court_6_s1 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s6_1);
        return court_6_s1;
    }

    private Bitmap Arrow_court6_s2() {
        if (court_6_s2 == null)
            court_6_s2 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s6_2);
        return court_6_s2;
    }

    private Bitmap Arrow_court6_s3() {
        if (court_6_s3 == null)
            court_6_s3 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s6_3);
        return court_6_s3;
    }

    private Bitmap Arrow_court6_s4() {
        if (court_6_s4 == null)
            court_6_s4 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s6_4);
        return court_6_s4;
    }

    private Bitmap Arrow_court6_s5() {
        if (court_6_s5 == null)
            court_6_s5 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s6_5);
        return court_6_s5;
    }

    private Bitmap Arrow_court6_s6() {
        if (court_6_s6 == null)
            court_6_s6 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.s6_6);
        return court_6_s6;
    }

    /**
     * Overlays returned by getCourtArrow.
     */
    private Bitmap Arrow_court_s1() {
        if (court_s1 == null)
            court_s1 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.court_s1);
        return court_s1;
    }

    private Bitmap Arrow_court_s2() {
        if (court_s2 == null)
            court_s2 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.court_s2);
        return court_s2;
    }

    private Bitmap Arrow_court_s3() {
        if (court_s3 == null)
            court_s3 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.court_s3);
        return court_s3;
    }

    private Bitmap Arrow_court_s4() {
        if (court_s4 == null)
            court_s4 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.court_s4);
        return court_s4;
    }

    private Bitmap Arrow_court_s5() {
        if (court_s5 == null)
            court_s5 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.court_s5);
        return court_s5;
    }

    private Bitmap Arrow_court_s6() {
        if (court_s6 == null)
            court_s6 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.court_s6);
        return court_s6;
    }

    private Bitmap Arrow_court_s7() {
        if (court_s7 == null)
            court_s7 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.court_s7);
        return court_s7;
    }

    private Bitmap Arrow_court_s8() {
        if (court_s8 == null)
            court_s8 = BitmapFactory.decodeResource(getView().getResources(), R.mipmap.court_s8);
        return court_s8;
    }

    // takes coordinate of cell based on x or y and return cell's x or y actual position.
    float coordinateCell(int pos) {
        // In non-scanword mode each step overlaps the previous cell by one stroke, so neighbouring
        // borders share one line. Example: cell 50, stroke 2, pos 3 gives 150 - 6 = 144.
        if (!CrosswordView.SCANWORD)
            return pos * getView().getCellSize() - (pos * getView().mStrokeWidth);
        else
            return pos * getView().getCellSize();
    }


    // renders a single cell at the given row and column.
    void renderCell(Canvas c, int row, int col) {

        // Redraws a single cell at its grid position with the normal (unselected) look.
        float extraLine = getView().getExtraLineOnBorderPaint().getStrokeWidth();
        float cellLeft = coordinateCell(col);
        float cellTop = coordinateCell(row);
        RectF rect = new RectF();

        Cell cell = getView().getPuzzleCells()[row][col];

        // Missing cells and cells flagged as having no direction are not drawn.
        if (cell == null || cell.cellWithoutDirection) {
            return;
        }
        // reset() runs only for uncheated cells, and only when first-letter selection is enabled.
        if (!cell.isFlagSet(Cell.FLAG_CHEATED) && CrosswordView.SELECT_FIRST_LETTER) {
            cell.reset();
        }

        if (mCancel) {
            return;
        }

        Paint tmpPaint = getView().getCellFillPaint();

        if (cell.isDelighted) {
            tmpPaint = getView().getDelightedStrokePaint();
        }

        // The type is forced back to the plain fill, so no selected look survives this redraw.
        cell.type = CellType.CellFill;
        float court6BottomOffset = 0;
        float court6TopOffset = 0;

        // Court6 rows get a vertical offset, and their rect is also made 15% of a cell taller.
        if (mapSpaces != null && mapSpaces.containsKey(row)) {
            court6TopOffset = mapSpaces.get(row);
            court6BottomOffset = mapSpaces.get(row) + (getView().getCellSize() * perc6Cell);

        }
        ArrayList<BorderType> types = null;

        // Border sides are computed only for hidden cells, which draw nothing but those borders.
        if (CrosswordView.ENABLE_HIDE_CELL && !cell.mVisibleItems) {
            types = generateBorderTypes(row, col);
        }

        rect.set(cellLeft, cellTop + court6TopOffset, cellLeft + getView().getCellSize(), cellTop + getView().getCellSize() + court6BottomOffset);

        renderCell(getView(), c, cell, rect, tmpPaint, false, row % 2 == 0, types, extraLine);
    }

    /**
     * Repaints the view's current selection without restricting to scanword answer cells.
     */
    void renderSelection(Canvas c, boolean selAreaOnly) {
        renderSelection(c, selAreaOnly, getView().getSelection(), false);
    }

    void renderSelection(Canvas c, boolean selAreaOnly, boolean scanword) {
        renderSelection(c, selAreaOnly, getView().getSelection(), scanword);
    }
    
	/**
	 * Lists the sides whose neighbour in the grid is visible; returns null when the grid is
	 * missing or empty. Example: at row 0, col 0 with only the right neighbour visible, it gives
	 * [Right].
	 */
	ArrayList<BorderType> generateBorderTypes(int row, int col) {

		ArrayList<BorderType> types = new ArrayList<BorderType>();
		if (getView().getPuzzleCells() == null || getView().getPuzzleCells().length == 0 ||  getView().getPuzzleCells()[0].length == 0)
			return null;
		int mHeight = getView().getPuzzleCells().length;
		int mWidth = getView().getPuzzleCells()[0].length;

		if (row - 1 >= 0 && getView().getPuzzleCells()[row - 1][col].mVisibleItems) {
			types.add(BorderType.Top);
		}

		if (row + 1 < mHeight && getView().getPuzzleCells()[row + 1][col].mVisibleItems) {
			types.add(BorderType.Bottom);
		}

		if (col + 1 < mWidth && getView().getPuzzleCells()[row][col + 1].mVisibleItems) {
			types.add(BorderType.Right);
		}
		
		if (col - 1 >= 0 && getView().getPuzzleCells()[row][col - 1].mVisibleItems) {
			types.add(BorderType.Left);
		}
		return types;
	}


    /**
     * Redraws a list of cells. With selAreaOnly each cell returns to its typical look; otherwise
     * each is drawn selected. The canvas is scaled by the view's render scale and restored on
     * every exit past the null check.
     */
    void renderSelection(Canvas c, boolean selAreaOnly, ArrayList<Cell> cells) {
        if (cells == null) return;

        RectF rect = new RectF();

        c.save();
        c.scale(getView().getRenderScale(), getView().getRenderScale());

        // The title paint is sized so the reference glyph takes 35% of a cell (excess mode) or
        // 30%. Example: a 60 px cell gives 21 or 18 px.
        float titleSizePercentage = CrosswordView.EXCESS_CROSSWORD ? 0.35f : 0.3f;
        setTextSizeForWidth(getView().getTitlePaint(), getView().getCellSize() * (titleSizePercentage), "Щ");

        // With no grid, the method restores the scale it saved and returns.
        if (getView().getPuzzleCells() == null || getView().getPuzzleCells().length <= 0) {
            c.restore();
            return;
        }

        if (selAreaOnly) {

            for (int i = 0; i < cells.size(); i++) {
                Cell cel = cells.get(i);

                int col = cel.column;
                int row = cel.row;

                ArrayList<BorderType> types = null;

                if (!cel.mVisibleItems) {
                    types = generateBorderTypes(row, col);
                }

                // Passing true only chooses the plain fill paint inside setQuestionCellStatus; the
                // cell itself is still drawn with text.
                setQuestionCellStatus(CellQuestionType.Typical, row, col, rect, c, true, types, null);
            }

        } else {

            for (int i = 0; i < cells.size(); i++) {
                Cell cel = cells.get(i);

                int col = cel.column;
                int row = cel.row;
                ArrayList<LineType> fillwordsTypes = null;


                // In Fillword puzzles each cell gets line halves towards its next and previous
                // cells in list order. Example: for (1,1),(2,1),(2,2) as column,row, the middle
                // cell gets Bottom and Left.
                if (getView() != null && getView().getCrossword() != null && getView().getCrossword().getType() == CrosswordType.Fillword) {

                    if (i + 1 < cells.size()) {
                        fillwordsTypes = new ArrayList<>();
                        fillwordsTypes.add(generateLineType(col, row, cells.get(i + 1).column , cells.get(i + 1).row));
                    }

                    if (i - 1 >= 0) {
                        if (fillwordsTypes == null)
                            fillwordsTypes = new ArrayList<>();

                        fillwordsTypes.add(generateLineType(col, row, cells.get(i - 1).column , cells.get(i - 1).row));
                    }


                }
                setQuestionCellStatus(CellQuestionType.Selected, row, col, rect, c, false, null, fillwordsTypes);
            }

        }

        c.restore();
    }

    /**
     * Neighbours in the same column give Bottom or Top, and in the same row give Right or Left.
     * Diagonal or equal positions give None. Example: (2,3) to (2,4) gives Bottom.
     */
    public static LineType generateLineType(int col, int row, int otherCol, int otherRow) {

        LineType lineType = LineType.None;

        if (col == otherCol) {
            //  Vertical
            if (otherRow > row) {
                lineType = LineType.Bottom;
            }
            else {
                lineType = LineType.Top;
            }
        }
        else if (row == otherRow) {
            // horizontal
            if (otherCol > col) {
                lineType = LineType.Right;
            }
            else {
                lineType = LineType.Left;
            }
        }

        return lineType;
    }
	
    // renders selection (selected or not).
    void renderSelection(Canvas c, boolean selAreaOnly, Selectable sel, boolean scanword) {

        // Phases: seed previous bounds, handle court question words, repaint the old selection
        // rectangle if it moved, paint the current rectangle, switch the linked question cell,
        // then draw the centre image. A null selection draws nothing.
        if (sel == null) return;

        RectF rect = new RectF();


        c.save();
        c.scale(getView().getRenderScale(), getView().getRenderScale());


        Paint linePaint = getView().getExtraLineOnBorderPaint();

        // Cleared here so a stop request from an earlier render does not cancel this one.
        mCancel = false;

        float mBorderStrokeWidth = getView().mStrokeWidth;

        float extraLine = linePaint.getStrokeWidth();

        Crossword.Word selectedWord = sel.mWord;


        Paint tmpPaint;

        // Inclusive bounds of the selected rectangle in grid rows and columns.
        int startRow = sel.getStartRow();
        int endRow = sel.getEndRow();
        int startCol = sel.getStartColumn();
        int endCol = sel.getEndColumn();

        float titleSizePercentage = CrosswordView.EXCESS_CROSSWORD ? 0.35f : 0.3f;
        setTextSizeForWidth(getView().getTitlePaint(), getView().getCellSize() * (titleSizePercentage), "Щ");

        // Without this step the first call would compare against zeros and repaint an unrelated
        // rectangle.
        if (firstLoad) {
            previousStartRowStable = startRow;
            previousStartRow = startRow;
            previousEndRowStable = endRow;
            previousEndRow = endRow;
            previousStartColumnStable = startCol;
            previousStartColumn = startCol;
            previousEndColumnStable = endCol;
            previousEndColumn = endCol;
            firstLoad = false;
        }

        
        // The Court6 row offsets are rebuilt for the current height and cell size before any rect
        // is placed.
        if (getView().getCrossword().getType() == CrosswordType.Court6)
            generate6CourtsSpaces(getView().getCrossword().getHeight(), getView().getCellSize());

        // This branch runs when the previous selection started on a cell with no direction; words
        // here are found only among direction-less words.
        if (getView().getPuzzleCells() != null && getView().getPuzzleCells().length > 0 && getView().getPuzzleCells()[previousStartRow][previousStartColumn].cellWithoutDirection) {

            // The old word is restored when the question cell has changed, or always when only the
            // area is being cleared.
            if ((previousScanwordRow != -1 && previousScanwordColumn != -1 &&
                    selectedWord != null && (selectedWord.getStartColumnScanword() != previousScanwordColumn ||
                            selectedWord.getStartRowScanword() != previousScanwordRow)) ||
                    selAreaOnly) {


                // The old word's question cell and answer cells go back to Solved or Typical
                // depending on whether the word is complete.
                Crossword.Word oldWord = findWordFromCourt(previousScanwordRow, previousScanwordColumn);

                if (oldWord != null) {

                    CellQuestionType type = oldWord.isCompleted() ? CellQuestionType.Solved : CellQuestionType.Typical;
                    setQuestionCellStatus(type, previousScanwordRow, previousScanwordColumn, rect, c);

                    for (int answerIndex = 0; answerIndex < oldWord.getAnswer().length; answerIndex++) {

                        Crossword.Cell answerCell = oldWord.getAnswer()[answerIndex];
                        Cell currentDrawing = getView().getPuzzleCells()[answerCell.getCourtRow()][answerCell.getCourtColumn()];
                        // With the scanword flag set, only answer cells marked as scanword are
                        // repainted.
                        if (!scanword || answerCell.getIsScanword()) {
                            if (!currentDrawing.isFlagSet(Cell.FLAG_CHEATED) && CrosswordView.SELECT_FIRST_LETTER) {
                                currentDrawing.reset();
                            }

                            currentDrawing.type = CellType.CellFill;
                            setQuestionCellStatus(type, answerCell.getCourtRow(), answerCell.getCourtColumn(), rect, c);
                        }

                    }

                }

            }

            // Paints the new word's answer cells; the cell at the selection's current letter index
            // gets the single-cell look.
            if (!selAreaOnly) {
                for (int answerIndex = 0; answerIndex < selectedWord.getAnswer().length; answerIndex++) {

                    Crossword.Cell answerCell = selectedWord.getAnswer()[answerIndex];

                    if (scanword && !answerCell.getIsScanword())
                        continue;

                    int col = answerCell.getCourtColumn();
                    int row = answerCell.getCourtRow();


                    Cell currentDrawing = getView().getPuzzleCells()[row][col];
                    currentDrawing.type = sel.mCell == answerIndex ? CellType.SelectedCellFill : CellType.SelecetedWordFill;

                    setQuestionCellStatus(CellQuestionType.Selected, row, col, rect, c);

                    // Remembered so the next call can restore this question cell.
                    previousScanwordColumn = selectedWord.getStartColumnScanword();
                    previousScanwordRow = selectedWord.getStartRowScanword();

                }
            }

        }


        // When the rectangle moved, the old one is first repainted with the plain look, then the
        // stored bounds are replaced by the new ones. This is skipped for selAreaOnly, which keeps
        // the old bounds.
        if (previousStartRowStable != startRow || previousEndRowStable != endRow || previousStartColumnStable != startCol || previousEndColumnStable != endCol) {

            if (!selAreaOnly) {
                float cellTop = coordinateCell(previousStartRowStable);

                for (int r = previousStartRow; r <= previousEndRow; r++) {

                    float cellLeft = coordinateCell(previousStartColumnStable);

                    for (int col = previousStartColumn; col <= previousEndColumn; col++) {
                        Cell cell = getView().getPuzzleCells()[r][col];

                        // Missing or direction-less cells are skipped, but the position still
                        // advances.
                        if (cell == null || cell.cellWithoutDirection) {

                        } else {
                            if (!cell.isFlagSet(Cell.FLAG_CHEATED) && CrosswordView.SELECT_FIRST_LETTER) {
                                cell.reset();
                            }

                            // Leaving here keeps the canvas balanced, because the scale save is
                            // restored first.
                            if (mCancel) {
                                c.restore();
                                return;
                            }

                            tmpPaint = getView().getCellFillPaint();

                            if (cell.isDelighted) {
                                tmpPaint = getView().getDelightedStrokePaint();
                            }


                            cell.type = CellType.CellFill;

                            float court6TopOffset = 0;
                            float court6BottomOffset = 0;

                            if (mapSpaces != null && mapSpaces.containsKey(r)) {
                                court6TopOffset = mapSpaces.get(r);
                                court6BottomOffset = mapSpaces.get(r) + (getView().getCellSize() * perc6Cell);

                            }

                            ArrayList<BorderType> types = null;
                            if (CrosswordView.ENABLE_HIDE_CELL && !cell.mVisibleItems) {
                                types = generateBorderTypes(r, col);
                            }


                            rect.set(cellLeft, cellTop + court6TopOffset, cellLeft + getView().getCellSize(), cellTop + getView().getCellSize() + court6BottomOffset);
                            renderCell(getView(), c, cell, rect, tmpPaint, false, r % 2 == 0, types, extraLine);
                        }


                        // Each step matches coordinateCell: one cell size, minus one stroke in
                        // non-scanword mode.
                        if (!CrosswordView.SCANWORD) {
                            cellLeft -= mBorderStrokeWidth;
                        }
                        cellLeft += getView().getCellSize();
                    }

                    if (!CrosswordView.SCANWORD) {
                        cellTop -= mBorderStrokeWidth;
                    }
                    cellTop += getView().getCellSize();
                }

                previousStartRowStable = startRow;
                previousStartRow = startRow;
                previousEndRowStable = endRow;
                previousEndRow = endRow;
                previousStartColumnStable = startCol;
                previousStartColumn = startCol;
                previousEndColumnStable = endCol;
                previousEndColumn = endCol;
            }


        }

        // Paints the current rectangle row by row, starting at the selection's own first cell.
        float cellTop = coordinateCell(sel.getStartRow());

        // idx counts every position in row-major order, skipped cells included. For a one-row or
        // one-column word it equals the letter index. Example: a word from col 3 with mCell 2
        // highlights col 5.
        int idx = 0;
        for (int r = startRow; r <= endRow; r++) {
            float cellLeft = coordinateCell(sel.getStartColumn());

            for (int col = startCol; col <= endCol; col++, idx++) {

                Cell cell = getView().getPuzzleCells()[r][col];

                if (cell == null || cell.cellWithoutDirection) {

                } else {

                    if (mCancel) {
                        c.restore();
                        return;
                    }

                    // Clearing the area draws every cell plain; otherwise the current letter gets
                    // the cell look and the rest get the word look.
                    if (selAreaOnly) {
                        cell.type = CellType.CellFill;
                        tmpPaint = getView().getCellFillPaint();
                    } else if (idx == sel.mCell) {
                        cell.type = CellType.SelectedCellFill;
                        tmpPaint = getView().getSelectedCellFillPaint();
                    } else {
                        cell.type = CellType.SelecetedWordFill;
                        tmpPaint = getView().getSelectedWordFillPaint();
                    }


                    // A delighted cell keeps its own paint, whatever its selection state.
                    if (cell.isDelighted) {
                        tmpPaint = getView().getDelightedStrokePaint();
                    }

                    float court6TopOffset = 0;
                    float court6BottomOffset = 0;

                    if (mapSpaces != null && mapSpaces.containsKey(r)) {
                        court6TopOffset = mapSpaces.get(r);
                        court6BottomOffset = mapSpaces.get(r) + (getView().getCellSize() * perc6Cell);
                    }


                    ArrayList<BorderType> types = null;
                    if (CrosswordView.ENABLE_HIDE_CELL && !cell.mVisibleItems) {
                        types = generateBorderTypes(r, col);
                    }


                    rect.set(cellLeft, cellTop + court6TopOffset, cellLeft + getView().getCellSize(), cellTop + getView().getCellSize() + court6BottomOffset);
                    renderCell(getView(), c, cell, rect, tmpPaint, false, r % 2 == 0, types, extraLine);
                }

                if (!CrosswordView.SCANWORD) {
                    cellLeft -= mBorderStrokeWidth;
                }
                cellLeft += getView().getCellSize();
            }

            if (!CrosswordView.SCANWORD) {
                cellTop -= mBorderStrokeWidth;
            }
            cellTop += getView().getCellSize();
        }


        // rerender dependly scanword sel
        if (selectedWord.getScanwordCell() != null) {

            // The question cell of the previous word goes back to Solved or Typical before the new
            // one is marked Selected.
            if (previousScanwordRow != -1 && previousScanwordColumn != -1) {

                Crossword.Word oldWord = findWordByScanwordCell(previousScanwordRow, previousScanwordColumn);

                if (oldWord != null) {
                    CellQuestionType type = oldWord.isCompleted() ? CellQuestionType.Solved : CellQuestionType.Typical;
                    setQuestionCellStatus(type, previousScanwordRow, previousScanwordColumn, rect, c);
                }
            }


            int col = selectedWord.getStartColumnScanword();
            int row = selectedWord.getStartRowScanword();

            if (!selAreaOnly) {
                setQuestionCellStatus(CellQuestionType.Selected, row, col, rect, c);
            }

            // Stored even when only the area was cleared, so the next call restores this cell.
            previousScanwordColumn = col;
            previousScanwordRow = row;
        }

        // Drawn last, so the centre image sits above the cells.
        drawCenterImage(c);

        c.restore();
    }

    /**
     * Redraws a cell and then each of its eight neighbours that is visible, inside a single
     * render-scale save.
     */
    public void renderCellsRectangle(Canvas c, int row, int col) {

        if (getView().getPuzzleCells() == null || getView().getPuzzleCells().length == 0 ||  getView().getPuzzleCells()[0].length == 0)
            return;

        c.save();
        c.scale(getView().getRenderScale(), getView().getRenderScale());

        int mHeight = getView().getPuzzleCells().length;
        int mWidth = getView().getPuzzleCells()[0].length;

        renderCell(c, row, col);

        if (row - 1 >= 0 && getView().getPuzzleCells()[row - 1][col].mVisibleItems) {
            renderCell(c, row - 1, col);
        }

        if (row + 1 < mHeight && getView().getPuzzleCells()[row + 1][col].mVisibleItems) {
            renderCell(c, row + 1, col);
        }

        if (col + 1 < mWidth && getView().getPuzzleCells()[row][col + 1].mVisibleItems) {
            renderCell(c, row, col + 1);
        }

        if (col - 1 >= 0 && getView().getPuzzleCells()[row][col - 1].mVisibleItems) {
            renderCell(c, row, col - 1);
        }

        if (row - 1 >= 0 && col - 1 >= 0 && getView().getPuzzleCells()[row - 1][col - 1].mVisibleItems) {
            renderCell(c, row - 1, col - 1);
        }

        if (row + 1 < mHeight && col - 1 >= 0 && getView().getPuzzleCells()[row + 1][col - 1].mVisibleItems) {
            renderCell(c, row + 1, col - 1);
        }

        if (row - 1 >= 0 && col + 1 < mWidth && getView().getPuzzleCells()[row - 1][col + 1].mVisibleItems) {
            renderCell(c, row - 1, col + 1);

        }

        if (row + 1 < mHeight && col + 1 < mWidth && getView().getPuzzleCells()[row + 1][col + 1].mVisibleItems) {
            renderCell(c, row + 1, col + 1);
        }


        c.restore();

    }


    /**
     * Places a square CenterImageCellCount cells wide in the middle of the unscaled grid, filled
     * with the selected word's hint image read from storage.
     */
    private void drawCenterImage(Canvas c) {

        if (!CrosswordView.CENTER_IMAGE)
            return;

        float crosswordHeight = getView().calculateUnscaledCrosswordHeight();
        float crosswordWidth = getView().calculateUnscaledCrosswordWidth();


        float imageSize = getView().getCellSize() * CrosswordView.CenterImageCellCount;


        // Example: a 500 px grid with a 100 px image gives 200 px margins on each side.
        float centerSpaceHorizontal = (crosswordWidth - imageSize) / 2;
        float centerSpaceVertical = (crosswordHeight - imageSize) / 2;

        float left = centerSpaceHorizontal;
        float top = centerSpaceVertical;

        centerRect = new RectF();

        centerRect.set(left, top, left + imageSize, imageSize + top);

        // With no selected word the rect is computed but nothing is drawn.
        if (getView() == null || getView().getSelectedWord() == null) return;


        Bitmap hintBitmap = getBitmapFromLocalStorage(getView().getSelectedWord().getHint());

        if (hintBitmap != null) {
            c.drawBitmap(hintBitmap, null, centerRect, getView().getCenterImagePaint());
        }


    }

    /**
     * Reads the file from disk on every call, with no caching. Any exception is printed and null
     * returned, and the stream is closed in all cases.
     */
    private Bitmap getBitmapFromLocalStorage(String fileName) {

        Bitmap bitmap = null;

        FileInputStream fis = null;
        try {
            String pathToImage = getView().pathToImage;
            File imageFile = new File(pathToImage, fileName);
            fis = new FileInputStream(imageFile);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Checks down words, then across words, then direction-less words; the first word whose
     * question cell matches is returned.
     */
    private Crossword.Word findWordByScanwordCell(int courtRow, int courtColumn) {

        for (Crossword.Word word : getView().getCrossword().getWordsDown()) {

            if (word.getStartColumnScanword() == courtColumn && word.getStartRowScanword() == courtRow)
                return word;
        }

        for (Crossword.Word word : getView().getCrossword().getWordsAcross()) {
            if (word.getStartColumnScanword() == courtColumn && word.getStartRowScanword() == courtRow)
                return word;
        }

        List<Crossword.Word> wordsNone = getView().getCrossword().getWordsNone();
        if (wordsNone != null) {

            for (Crossword.Word w : wordsNone) {
                if (w.getStartColumnScanword() == courtColumn && w.getStartRowScanword() == courtRow)
                    return w;
            }
        }

        return null;
    }


    /**
     * Searches only direction-less words; returns null when that list is null or has no match.
     */
    private Crossword.Word findWordFromCourt(int courtRow, int courtColumn) {

        List<Crossword.Word> wordsNone = getView().getCrossword().getWordsNone();
        if (wordsNone == null) return null;

        for (Crossword.Word w : wordsNone) {
            if (w.getStartColumnScanword() == courtColumn && w.getStartRowScanword() == courtRow)
                return w;
        }


        return null;

    }

    /**
     * Court6 row index to vertical offset. It stays null until the first Court6 render and is
     * empty for an even height.
     */
    Map<Integer, Float> mapSpaces = null;
    /**
     * Bounds of the rectangle last painted selected, compared with the new selection so the old
     * cells can be repainted plain.
     */
    int previousEndColumn = 0;
    int previousStartColumn = 0;
    int previousEndRow = 0;
    int previousStartRow = 0;
    /**
     * Fraction of a cell used for each Court6 row offset step and for the extra rect height.
     */
    float perc6Cell = 0.15f;

    final float xPaddingPercentage = 0.12f;
    /**
     * Returns 0.17 for a rect whose top is at 0 and 0.15 for any other.
     */
    final float yPaddingPercentage(boolean first) { 
        
        if (first) {
            return 0.17f;
        }

        return 0.15f;
    }
    float extraCourtSpace = 0.06f;
    float court6CellTextHeight = 0.5f;


    /**
     * Computes the same positions as coordinateCell.
     */
    float calculateCell(int pos) {
        if (!CrosswordView.SCANWORD)
            return pos * getView().getCellSize() - (pos * getView().mStrokeWidth);
        else
            return pos * getView().getCellSize();
    }

    /**
     * -1 means no question cell has been selected yet, so there is nothing to restore.
     */
    int previousScanwordRow = -1, previousScanwordColumn = -1;
    /**
     * Copies of the previous bounds, updated together with the plain previous fields.
     */
    int previousStartRowStable = 0, previousEndRowStable = 0, previousStartColumnStable = 0, previousEndColumnStable = 0;

    private void setQuestionCellStatus(CellQuestionType questionType, int row, int col, RectF rect, Canvas c) {
        setQuestionCellStatus(questionType, row, col, rect, c, false, null, null);
    }

    /**
     * Sets the cell's question state, places its rect (with the Court6 offset), resets the title
     * size and draws it. The selected word paint is used except for a typical fast call, which
     * uses the plain fill.
     */
    private void setQuestionCellStatus(CellQuestionType questionType, int row, int col, RectF rect, Canvas c, boolean fastRender, ArrayList<BorderType> types, ArrayList<LineType> fillwordsTypes) {

        Cell drawingcell = getView().getPuzzleCells()[row][col];
        float extraLine = getView().getExtraLineOnBorderPaint().getStrokeWidth();
        drawingcell.questionType = questionType;

        float cellTop = calculateCell(row);
        float cellLeft = calculateCell(col);
        float court6TopOffset = 0;
        float court6BottomOffset = 0;

        if (mapSpaces != null && mapSpaces.containsKey(row)) {
            court6TopOffset = mapSpaces.get(row);
            court6BottomOffset = mapSpaces.get(row) + (getView().getCellSize() * perc6Cell);
        }

        rect.set(cellLeft, cellTop + court6TopOffset, cellLeft + getView().getCellSize(), cellTop + getView().getCellSize() + court6BottomOffset);

        float titleSizePercentage = CrosswordView.EXCESS_CROSSWORD ? 0.35f : 0.3f;
        setTextSizeForWidth(getView().getTitlePaint(), getView().getCellSize() * titleSizePercentage, "Щ");
        Paint paint = getView().getSelectedWordFillPaint();

        if (fastRender && questionType == CellQuestionType.Typical) {
            drawingcell.type = CellType.CellFill;
            paint = getView().getCellFillPaint();
        }

        // In fillword mode a selected cell always gets the word look.
        if (questionType == CellQuestionType.Selected && CrosswordView.FILLWORDS) {
            drawingcell.type = CellType.SelecetedWordFill;
        }

        renderCell(getView(), c, drawingcell, rect, paint, false, row % 2 == 0, types, extraLine, fillwordsTypes);
    }

    /**
     * For an odd height, the centre row gets 0, rows above get positive offsets and rows below
     * negative ones, growing by one step per row. An even height leaves the map empty.
     */
    void generate6CourtsSpaces(int courtHeight, float cellSize) {

        if (mapSpaces == null) {
            mapSpaces = new HashMap<Integer, Float>();
        }

        mapSpaces.clear();
        // Example: height 5 and cell 100 give rows 0..4 offsets 30, 15, 0, -15, -30.
        if (courtHeight % 2 != 0) {
            int centerRowIndx = (courtHeight - 1) / 2;
            int deviation = 1;
            mapSpaces.put(centerRowIndx, 0f);
            for (int i = centerRowIndx - 1; i >= 0; i--) {
                mapSpaces.put(i, perc6Cell * cellSize * deviation);
                deviation++;
            }
            deviation = 1;
            for (int i = centerRowIndx + 1; i <= (courtHeight - 1); i++) {
                mapSpaces.put(i, perc6Cell * cellSize * deviation * -1);
                deviation++;
            }
        }
    }

    // renders the whole puzzle, then the selection unless fastRender is set.
    void renderPuzzle(Canvas c, float mScale, boolean fastRender) {
        // Draws every grid cell in its plain state, scaled by mScale, then the centre image, and
        // then the selection unless fastRender is set.
        mCancel = false;

        float mBorderStrokeWidth = getView().mStrokeWidth;

        Paint linePaint = getView().getExtraLineOnBorderPaint();
        Paint tmpPaint;
        float extraLine = linePaint.getStrokeWidth();

        RectF rect = new RectF();

        c.save();
        c.scale(mScale, mScale);

        float cellTop = 0;

        float titleSizePercentage = CrosswordView.EXCESS_CROSSWORD ? 0.35f : 0.3f;
        setTextSizeForWidth(getView().getTitlePaint(), getView().getCellSize() * (titleSizePercentage), "Щ");

        if (getView().getCrossword() != null && getView().getCrossword().getType() == CrosswordType.Court6)
            generate6CourtsSpaces(getView().getCrossword().getHeight(), getView().getCellSize());

        // Each step adds one cell size in the loop header and subtracts one stroke in the body
        // (non-scanword), matching coordinateCell.
        for (int row = 0; row < getView().getPuzzleHeight(); row++, cellTop += getView().getCellSize()) {
            float cellLeft = 0;

            for (int col = 0; col < getView().getPuzzleWidth(); col++, cellLeft += getView().getCellSize()) {

                if (mCancel) {
                    c.restore();
                    return;
                }

                Cell cell = getView().getPuzzleCells()[row][col];

                if (cell == null) {

                } else {

                    // Question cells take Solved or Typical from their word's completion; when no
                    // word is found they keep their previous state.
                    if (cell.isScanword) {

                        Crossword.Word word = findWordByScanwordCell(row, col);

                        if (word != null) {
                            cell.questionType = word.isCompleted() ? CellQuestionType.Solved : CellQuestionType.Typical;
                        }
                    }

                    // Any earlier selection look is cleared, and renderSelection reapplies it
                    // afterwards.
                    cell.type = CellType.CellFill;





                    float court6TopOffset = 0;
                    float court6BottomOffset = 0;

                    if (mapSpaces != null && mapSpaces.containsKey(row)) {
                        court6TopOffset = mapSpaces.get(row);
                        court6BottomOffset = mapSpaces.get(row) + (getView().getCellSize() * perc6Cell);
                    }

                    rect.set(cellLeft, cellTop + court6TopOffset, cellLeft + getView().getCellSize(), cellTop + getView().getCellSize() + court6BottomOffset);

                    tmpPaint = getView().getCellFillPaint();

                    if (cell.isDelighted) {
                        tmpPaint = getView().getDelightedStrokePaint();
                    }

                    ArrayList<BorderType> types = null;
                    if (CrosswordView.ENABLE_HIDE_CELL && !cell.mVisibleItems) {
    					types = generateBorderTypes(row, col);
                    }
                    Log.v("TestScale", "ScaleEnded " + row + "Fast : " + fastRender);

                    renderCell(getView(), c, cell, rect, tmpPaint, fastRender, row % 2 == 0, types, extraLine);
                }

                if (!CrosswordView.SCANWORD)
                    cellLeft -= mBorderStrokeWidth;
            }

            if (!CrosswordView.SCANWORD)
                cellTop -= mBorderStrokeWidth;
        }

        drawCenterImage(c);

        c.restore();

        // The selection is painted after the saved scale is restored, because renderSelection
        // applies the view's render scale on its own. For Fillscan it is limited to scanword
        // answer cells.
        if (!fastRender) {
            renderSelection(c, false, getView().getCrossword().getType() == CrosswordType.Fillscan);
        }
    }

    /**
     * Scale factor for magnified text layout; the canvas is scaled by its inverse, so text size
     * times this value draws at normal size.
     */
    static float magnifier = 100f;
}
