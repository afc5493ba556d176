/*
 * Shows a non-cancelable alert built from a remote-config message on whichever activity is
 * current. It keeps the dialog it last created in a field so callers can ask whether it is still
 * on screen. Showing a dialog sets that field, and pressing OK clears it.
 */
package com.valneZa.epaper.domain.customAlert.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ch.tdg.ePaper.R;

import com.valneZa.epaper.domain.customAlert.model.FirebaseAlertMessage;
import com.valneZa.epaper.domain.customAlert.model.FirebaseKeyMessageAlert;
import com.valneZa.epaper.misc.helpers.Strings;
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FirebaseCustomAlertDialog {

    private ActivityContextProvider activityContextProvider;
    private AlertDialog alertDialog;

    @Inject
    public FirebaseCustomAlertDialog(ActivityContextProvider activityContextProvider) {
        this.activityContextProvider = activityContextProvider;
    }

    /**
     * Returns false when no dialog has been created yet or after OK has cleared the field.
     */
    public boolean isShowing() {
        Dialog dialog = alertDialog;
        return dialog != null && dialog.isShowing();
    }

    public void showAlertDialog(FirebaseKeyMessageAlert firebaseKeyMessageAlert) {
        Activity activity = activityContextProvider.getCurrentActivity();
        // Does nothing when the alert or its message is missing or no activity is current, because
        // the builder needs an activity to attach to.
        if (firebaseKeyMessageAlert == null || firebaseKeyMessageAlert.firebaseConfigMessage == null || activity == null) {
            return;
        }
        FirebaseAlertMessage alertMessage = firebaseKeyMessageAlert.firebaseConfigMessage;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Cancel is turned off, so OK is the only way to close the dialog, which keeps the field
        // in step with what is on screen.
        builder.setTitle( Strings.checkNull(alertMessage.title))
                .setMessage(Strings.checkNull(alertMessage.message))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the reference makes isShowing report false once the user
                        // confirms.
                        alertDialog = null;
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }
}
