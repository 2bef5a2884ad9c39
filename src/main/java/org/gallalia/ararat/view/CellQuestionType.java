/*
 * Three states, Typical, Selected and Solved, held in Cell's questionType field.
 */
package org.gallalia.ararat.view;

enum CellQuestionType {
    Typical,
    Selected,
    Solved
}
