/*
 * Three fill kinds, held in the type field of Cell.
 */
package org.gallalia.ararat.view;

enum CellType {
    CellFill, SelecetedWordFill, SelectedCellFill;
}
