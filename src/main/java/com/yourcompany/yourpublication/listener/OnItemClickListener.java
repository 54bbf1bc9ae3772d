/*
 * Callback for a click on a list item, receiving the clicked view, its position and the bound
 * item.
 */
package com.yourcompany.yourpublication.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T t);
}
