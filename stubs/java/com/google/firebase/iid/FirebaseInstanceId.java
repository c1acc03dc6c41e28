// A stand-in of Firebase's instance id (Firebase's servers can't be reached here): like Firebase it
// gives the installed app a push token, here one generated on first use; a run playing a token
// refresh sets another with setToken (null: a new one is generated on the next getToken).
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    private static volatile String token;

    public static void setToken(String newToken) {
        token = newToken;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
