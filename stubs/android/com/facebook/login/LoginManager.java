// Stand-in for the Facebook SDK's LoginManager (a sign-in service): no Facebook session exists
// here, so logging out has nothing to end.
package com.facebook.login;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
    }
}
