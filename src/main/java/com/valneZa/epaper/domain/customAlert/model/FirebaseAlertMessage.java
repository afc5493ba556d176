package com.valneZa.epaper.domain.customAlert.model;

/**
 * One custom alert as remote config gives it (JSON, parsed with Gson).
 */
public class FirebaseAlertMessage {

    public String title;
    public String message;
}
