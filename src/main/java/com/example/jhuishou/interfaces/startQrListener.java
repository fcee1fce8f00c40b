/*
 * Single-method callback that passes a String type to startQr.
 */
package com.example.jhuishou.interfaces;

public interface startQrListener {
    void startQr(String type);
}
