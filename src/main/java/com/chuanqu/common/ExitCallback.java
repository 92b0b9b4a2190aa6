/*
 * Signals that the exit flow has finished, which XSdk reports as exit with code 0.
 */
package com.chuanqu.common;

public interface ExitCallback {
    void exitFinish();
}
