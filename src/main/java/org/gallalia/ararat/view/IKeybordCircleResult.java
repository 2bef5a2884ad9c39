/*
 * Callback for a completed selected word and an ended animation.
 */
package org.gallalia.ararat.view;

public interface IKeybordCircleResult {
    void OnWordCompleted(String selectedWord);

    void AnimateEnded();
}
