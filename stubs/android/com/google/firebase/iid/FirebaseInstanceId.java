// Stand-in for Firebase's instance id (the push service can't be had here): there is no device
// token, so getToken() answers null, as Firebase does before a token is made.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return null;
    }
}
