/*
 * Four boolean flags, for sign-in, sign-out, visit sign-in and visit sign-out, each saying whether
 * that step needs a photo. All start false, so a bean that was never filled in asks for none. It
 * is Serializable, so it can be put into an Intent or Bundle as a whole.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class NeedPhotoBean implements Serializable {
    private boolean isSignInNeed;
    private boolean isSignOutNeed;
    private boolean isVisitSignInNeed;
    private boolean isVisitSignOutNeed;

    public boolean isSignInNeed() {
        return isSignInNeed;
    }

    public void setSignInNeed(boolean signInNeed) {
        isSignInNeed = signInNeed;
    }

    public boolean isSignOutNeed() {
        return isSignOutNeed;
    }

    public void setSignOutNeed(boolean signOutNeed) {
        isSignOutNeed = signOutNeed;
    }

    public boolean isVisitSignInNeed() {
        return isVisitSignInNeed;
    }

    public void setVisitSignInNeed(boolean visitSignInNeed) {
        isVisitSignInNeed = visitSignInNeed;
    }

    public boolean isVisitSignOutNeed() {
        return isVisitSignOutNeed;
    }

    public void setVisitSignOutNeed(boolean visitSignOutNeed) {
        isVisitSignOutNeed = visitSignOutNeed;
    }
}
