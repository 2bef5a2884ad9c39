/*
 * Names the four sides Top, Bottom, Left and Right.
 */
package org.gallalia.ararat.view;

enum BorderType {
    Top, Bottom, Left, Right;
}
