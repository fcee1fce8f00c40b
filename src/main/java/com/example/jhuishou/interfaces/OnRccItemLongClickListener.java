/*
 * Long-press callback that receives the pressed row's position and its item of type T.
 */
package com.example.jhuishou.interfaces;

public interface OnRccItemLongClickListener<T> {
    void itemLongClick(int position, T item);
}
