/*
 * Six puzzle kinds; CrosswordModel defaults to Typical, and GestureListener handles Fillword taps
 * differently.
 */
package org.gallalia.ararat.view;

public enum CrosswordType {
    Typical,//0
    Court8,//1
    Court6,//2
    Court4,//3
    Fillword,//4
    Fillscan//5
}
