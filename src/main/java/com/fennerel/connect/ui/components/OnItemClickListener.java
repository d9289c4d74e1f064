package com.fennerel.connect.ui.components;

/**
 * Click callback of a list item, handing over the item itself.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
