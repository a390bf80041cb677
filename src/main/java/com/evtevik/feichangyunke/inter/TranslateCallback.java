/*
 * Single-method interface, so a lambda can serve as the callback.
 */
package com.evtevik.feichangyunke.inter;

/**
 * Receives the translated text of TranslateUtil.
 */
public interface TranslateCallback {
    void onTranslateDone(String result);
}
