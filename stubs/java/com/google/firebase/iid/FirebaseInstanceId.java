// A stand-in of Firebase's instance id (Firebase's servers can't be reached here): it has no push
// token, so getToken is null and the app goes on without push registration, until a run playing
// Firebase hands one out with setToken.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    private static volatile String token;

    public static void setToken(String newToken) {
        token = newToken;
    }

    public String getToken() {
        return token;
    }
}
