package com.lannoren.wms.data.models;

/**
 * What the user typed on the login screen.
 */
public class Login {

    private final String login;
    private final String password;
    private final boolean rememberMe;

    public Login(String login, String password, boolean rememberMe) {
        this.login = login;
        this.password = password;
        this.rememberMe = rememberMe;
    }

    public String login() {
        return login;
    }

    public String password() {
        return password;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }
}
