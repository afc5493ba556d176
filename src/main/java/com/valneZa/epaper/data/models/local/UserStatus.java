/*
 * Holds the user's login and subscription flags and the ids of products bought one by one, all set
 * once in the constructor.
 */
package com.valneZa.epaper.data.models.local;

import java.util.Collections;
import java.util.List;

/**
 * Login and subscription state of the user, with the products bought one by one.
 */
public class UserStatus {

    private final boolean userLoggedIn;
    private final boolean userSubscribed;
    private final List<String> purchasedProducts;

    public UserStatus(boolean userLoggedIn, boolean userSubscribed, List<String> purchasedProducts) {
        this.userLoggedIn = userLoggedIn;
        this.userSubscribed = userSubscribed;
        // A null list becomes an immutable empty list, so getPurchasedProducts never returns null;
        // a list that is passed in is kept as given, not copied.
        this.purchasedProducts = purchasedProducts == null ? Collections.<String>emptyList() : purchasedProducts;
    }

    public boolean isUserLoggedIn() {
        return userLoggedIn;
    }

    public boolean isUserSubscribed() {
        return userSubscribed;
    }

    public List<String> getPurchasedProducts() {
        return purchasedProducts;
    }
}
