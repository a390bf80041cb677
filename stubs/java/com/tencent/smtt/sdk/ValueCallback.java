// Stand-in for Tencent X5 / TBS (com.tencent.smtt.sdk), which no registry serves: only what this app calls.
package com.tencent.smtt.sdk;

/**
 * Receives one value from the SDK.
 */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
