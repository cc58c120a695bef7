/*
 * Declares one callback that receives the RippleView whose ripple completed.
 */
package app.handlers;

import com.welrovan.theme.store.RippleView;

public interface RippleCompleteListener {
    void onComplete(RippleView rippleView);
}
