/*
 * Declares how a screen gives the user feedback: it shows a loading dialog with a message, hides
 * the dialog again, and shows a toast.
 */
package com.cx.xxx.zdjyyyx;

public interface BaseView {

    void showLoadingDialog(String message);

    void showToast(String msg);

    void hideLoadingDialog();
}
