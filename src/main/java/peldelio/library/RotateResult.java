/*
 * Mutable holder pairing a lucky item and a random value, both ints, read and written through
 * plain getters and setters.
 */
package peldelio.library;

public class RotateResult {
    /**
     * Both fields stay zero until their setters are called.
     */
    private int mLuckyItem;
    private int mRandomValue;

    public int getLuckyItem()
    {
        return mLuckyItem;
    }

    public int getRandomValue()
    {
        return mRandomValue;
    }

    public void setLuckyItem(int luckyItem)
    {
        this.mLuckyItem = luckyItem;
    }

    public void setRandomValue(int randomValue)
    {
        this.mRandomValue = randomValue;
    }
}
