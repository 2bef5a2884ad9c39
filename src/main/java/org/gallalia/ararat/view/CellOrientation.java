/*
 * Three orientations; Cell sets its cellOrientation field to TYPICAL by default.
 */
package org.gallalia.ararat.view;

public enum CellOrientation {
    TYPICAL,
    HORIZONTAL,
    VERTICAL
}
