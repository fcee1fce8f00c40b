/*
 * Single-method callback that passes an int position to moveTo.
 */
package com.example.jhuishou.interfaces;

public interface scrollToListener {
    void moveTo(int position);
}
