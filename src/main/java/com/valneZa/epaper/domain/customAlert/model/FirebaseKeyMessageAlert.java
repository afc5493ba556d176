package com.valneZa.epaper.domain.customAlert.model;

/**
 * A parsed alert with the remote config key it came from.
 */
public class FirebaseKeyMessageAlert {

    public FirebaseAlertMessage firebaseConfigMessage;
    public String key;
}
