/*
 * Base activity that gives its subclasses a long error Snackbar with a red CLOSE action, shown
 * over the window content. Subclasses that call setContentView in their own onCreate after
 * super.onCreate replace the activity_obscura_base layout set here.
 */
package com.quarinia.obscura.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quarinia.mural.R;

import com.google.android.material.snackbar.Snackbar;

public class ObscuraBaseActivity extends AppCompatActivity {
    public void showErrorSnackbar(String message) {
        // The bar is shown over the window content view.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction("CLOSE", new BaseSnackbarListener(this));
        snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
        snackbar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obscura_base);
    }
}
