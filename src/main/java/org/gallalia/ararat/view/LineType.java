/*
 * Five cell side markers; their ordinals are FillwordLineModel's integer codes.
 */
package org.gallalia.ararat.view;

public enum LineType {
    None,
    Left,
    Top,
    Right,
    Bottom
}
