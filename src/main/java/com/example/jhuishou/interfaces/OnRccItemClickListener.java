/*
 * Callback that receives the adapter position and the bound item of type T.
 */
package com.example.jhuishou.interfaces;

//Recyclerview单击监听器
public interface OnRccItemClickListener<T> {
    void itemClick(int position, T item);
}
