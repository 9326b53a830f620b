/*
 * Lets at most one of onSuccess or onError go through per instance. The first call of either one
 * only sets the flag, and any later call of either one throws ENHOCallbackException. The argument
 * is ignored.
 */
package NorveVel;

import com.mivinix.myenlighten.ENHOCallbackException;

public class CallbackGuard {
    private boolean invoked;

    public CallbackGuard() {
        this.invoked = false;
    }

    public void onSuccess(Object arg) throws ENHOCallbackException {
        if (!this.invoked) {
            this.invoked = true;
            return;
        }
        throw new ENHOCallbackException();
    }

    public void onError(Object arg) throws ENHOCallbackException {
        if (!this.invoked) {
            this.invoked = true;
            return;
        }
        throw new ENHOCallbackException();
    }
}
