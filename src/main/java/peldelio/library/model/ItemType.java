/*
 * Item kinds; ordinals follow declaration order, so none is zero.
 */
package peldelio.library.model;

public enum ItemType {
    none,
    one,
    two,
    three,
    five,
    ten,
    fifteen,
    twenty,
    thirty,
    forty,
    fifty,
    hundred,
    adv
}
