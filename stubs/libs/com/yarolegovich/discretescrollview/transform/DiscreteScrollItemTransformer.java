/*
 * Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer (the library is not served here):
 * changes an item by its position, from -1 (one item before the centre) through 0 (centred) to 1.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
