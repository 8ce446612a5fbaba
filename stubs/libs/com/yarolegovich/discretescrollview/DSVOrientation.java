/*
 * Stand-in for DiscreteScrollView's DSVOrientation (the library is not served here): the direction in
 * which a DiscreteScrollView lays out its items.
 */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
