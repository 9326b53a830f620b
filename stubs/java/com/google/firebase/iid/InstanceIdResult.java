// Stand-in for the push library's InstanceIdResult (firebase-iid needs Google's servers): the
// app instance's id and push token.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
