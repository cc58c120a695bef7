/*
 * Callback that receives a chosen style's position and item; ApplySelectedStyleTask treats a null
 * item as a built-in style.
 */
package app.freestyle.ui;

import com.midelor.freestyle.bean.FreeStyleItemBean;

public interface OnStyleSelectedListener {
    void onStyleSelected(int i, FreeStyleItemBean freeStyleItemBean);
}
