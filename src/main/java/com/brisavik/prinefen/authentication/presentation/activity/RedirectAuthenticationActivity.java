/*
 * Receives the authorization redirect, hands its data URI to AppAuth's
 * AuthorizationManagementActivity through the response-handling intent, and closes immediately.
 */
package com.brisavik.prinefen.authentication.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.openid.appauth.AuthorizationManagementActivity;

public final class RedirectAuthenticationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent responseIntent = getIntent();
        startActivity(AuthorizationManagementActivity.createResponseHandlingIntent(this, responseIntent.getData()));

        // Finishing right away keeps this pass-through screen off the back stack.
        finish();
    }
}
