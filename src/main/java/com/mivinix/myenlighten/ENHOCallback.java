/*
 * Lets one completion through, success or failure, and throws ENHOCallbackException on any later
 * call.
 */
package com.mivinix.myenlighten;

public class ENHOCallback {
    /**
     * Both handlers share this flag, so a failure after a success also throws.
     */
    private boolean isProcessed = false;

    public ENHOCallback() {

    }

    public void onSuccess(Object result) throws ENHOCallbackException {
        if (isProcessed == true) {
            throw new ENHOCallbackException();
        }
        isProcessed = true;
    }

    public void onFailure(Object reason) throws ENHOCallbackException {
        if (isProcessed == true) {
            throw new ENHOCallbackException();
        }
        isProcessed = true;
    }
}
