// A stand-in of Firebase's instance id (Firebase's servers can't be reached here): it has no push
// token, so getToken is null and the app goes on without push registration.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
