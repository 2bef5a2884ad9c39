package org.gallalia.ararat.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the grids and word data for one puzzle. Constructors fill different subsets of fields, so
 * any getter may return null depending on which one built the model.
 */
public class CrosswordModel {

    private boolean[][] completedList;
    private char[][] charMap;
    private String[][] titleMap;
    private String[][] values;
    private String[][] footerMap;
    private List<String> questionList;
    private int height;
    private int width;
    private boolean[][] visibleValues;
    ArrayList<ApiCourtWord> courtWords;
    CrosswordType type = CrosswordType.Typical;
    private boolean biggestScanwordText;
    private boolean[][] mDelighted;

    private FillwordLineModel[][] mLines;

    public CrosswordModel() {

    }

    /**
     * Stores the passed arrays and list by reference, so later changes by the caller show through
     * this model.
     */
    public CrosswordModel(int height, int width, List<String> questionList, boolean[][] completedList, char[][] charMap) {
        this.height = height;
        this.width = width;
        this.questionList = questionList;
        this.charMap = charMap;
        this.completedList = completedList;
    }

    private boolean[][] shouldBeVisibleItems;
    public CrosswordModel(int height, int width, List<String> questionList, boolean[][] completedList, char[][] charMap,boolean[][] visibleValues,final String[][]values,boolean[][] shouldBeVisibleItems) {
        this.height = height;
        this.width = width;
        this.questionList = questionList;
        this.charMap = charMap;
        this.completedList = completedList;
        this.visibleValues=visibleValues;
        this.values=values;
        this.shouldBeVisibleItems=shouldBeVisibleItems;
    }

    public CrosswordModel(int height, int width, List<String> questionList, boolean[][] completedList, char[][] charMap, String[][] titleMap, String[][] values, String[][] footerMap) {
        this.height = height;
        this.width = width;
        this.questionList = questionList;
        this.charMap = charMap;
        this.completedList = completedList;
        this.titleMap=titleMap;
        this.values=values;
        this.footerMap=footerMap;
    }
    public CrosswordModel(int height, int width, ArrayList<ApiCourtWord> courtWords, boolean[][] completedList, char[][] charMap) {
        this.height = height;
        this.width = width;
        this.charMap = charMap;
        this.completedList = completedList;
        this.courtWords=courtWords;
    }

    /**
     * Same as the seven-argument constructor, plus visibility, the delighted flags and per-cell
     * line data, which are stored as passed.
     */
    public CrosswordModel(int height, int width, ArrayList<ApiCourtWord> courtWords, boolean[][] completedList, char[][] charMap, CrosswordType type, boolean biggestScanwordText,boolean[][] visibleValues,boolean[][] delighted,FillwordLineModel[][] lines) {
        this.height = height;
        this.width = width;
        this.biggestScanwordText=biggestScanwordText;
        // Only a square source map is copied, and only when height and width differ. The source
        // must be at least width by height, or the copy throws ArrayIndexOutOfBoundsException.
        if(height!=width&&
                charMap!=null &&
                charMap.length>0&&
                charMap.length==charMap[0].length) {
            // Square source maps are copied into width x height maps
            this.charMap = new char[width][height];
            // Built with the same shape as charMap, so completedList must be at least as large as
            // charMap in both dimensions.
            this.completedList=new boolean[width][height];
            for(int i=0;i<width;i++){
                for(int j=0;j<height;j++){
                    // The first index runs over width and the second over height, so the copied
                    // maps are indexed [column][row]. With width 5, height 7 and a 7x7 source, the
                    // copy keeps source[0..4][0..6].
                    this.charMap[i][j]=charMap[i][j];
                    this.completedList[i][j]=completedList[i][j];
                }
            }
        }
        else {
            // A non-square map, or one whose sides already match, is kept by reference with no
            // copy and no size check.
            this.charMap = charMap;
            this.completedList=completedList;
        }
        this.courtWords=courtWords;
        this.type=type;
        this.visibleValues=visibleValues;
        this.mDelighted=delighted;
        this.mLines=lines;
    }

    /**
     * Square maps whose sides differ from height and width are trimmed here with the same copy as
     * the longer constructor. The visibility and line fields stay null.
     */
    public CrosswordModel(int height, int width, ArrayList<ApiCourtWord> courtWords, boolean[][] completedList, char[][] charMap, CrosswordType type, boolean biggestScanwordText) {
        this.height = height;
        this.width = width;
        this.biggestScanwordText=biggestScanwordText;
        if(height!=width&&
                charMap!=null &&
                charMap.length>0&&
                charMap.length==charMap[0].length) {
            // Square source maps are copied into width x height maps
            this.charMap = new char[width][height];
            this.completedList=new boolean[width][height];
            for(int i=0;i<width;i++){
                for(int j=0;j<height;j++){
                    this.charMap[i][j]=charMap[i][j];
                    this.completedList[i][j]=completedList[i][j];
                }
            }
        }
        else {
            this.charMap = charMap;
            this.completedList=completedList;
        }
        this.courtWords=courtWords;
        this.type=type;
    }

    public boolean isBiggestScanwordText() {
        return biggestScanwordText;
    }

    /**
     * Returns the height; setHeight is its setter.
     */
    public int getHight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public List<String> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<String> questionList) {
        this.questionList = questionList;
    }

    public boolean[][] getCompletedList() {
        return completedList;
    }

    public void setCompletedList(boolean[][] completedList) {
        this.completedList = completedList;
    }

    public char[][] getCharMap() {
        return charMap;
    }

    public void setCharMap(char[][] charMap) {
        this.charMap = charMap;
    }

    public String[][] getTitleMap() {
        return titleMap;
    }

    public String[][] getFooterMap() {
        return footerMap;
    }

    public String[][] getValues() {
        return values;
    }

    public boolean[][] getVisibleValue() {
        return visibleValues;
    }
    public boolean[][] getShouldBeVisibleItems() {
        return shouldBeVisibleItems;
    }

    public boolean[][] getDelighted() {
        return mDelighted;
    }

    public FillwordLineModel[][] getLines() {
        return mLines;
    }

    public ArrayList<ApiCourtWord> getCourtWords() {
        return courtWords;
    }

    public CrosswordType getType() {
        return type;
    }

    public void setType(CrosswordType type) {
        this.type = type;
    }
}
