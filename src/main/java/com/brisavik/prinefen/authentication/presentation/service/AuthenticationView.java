/*
 * Declares the callbacks an authentication screen offers: success and error messages, a loading
 * state, ending the flow, and the launchers for login and logout intents. The nested DefaultImpls
 * lets Java callers reach the nullable-default forms by passing a bit mask.
 */
package com.brisavik.prinefen.authentication.presentation.service;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public interface AuthenticationView {
    void displaySuccess(String message);

    void finishFlow();

    void showLoading();

    void displayError(Integer code, String errorMessage);

    ActivityResultLauncher<Intent> getLoginIntent();

    ActivityResultLauncher<Intent> getLogoutIntent();

    // Static helpers for calls that rely on default (null) arguments
    final class DefaultImpls {
        /**
         * Bit 1 of mask nulls code and bit 2 nulls errorMessage, so mask 3 calls
         * displayError(null, null) while mask 2 keeps code; a non-null handler throws.
         */
        public static void displayError$default(AuthenticationView view, Integer code, String errorMessage, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayError");
            }
            view.displayError((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : errorMessage);
        }

        public static void displaySuccess$default(AuthenticationView view, String message, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displaySuccess");
            }
            // Bit 1 of mask replaces message with null, so mask 1 calls displaySuccess(null) and
            // mask 0 passes message through.
            view.displaySuccess((mask & 1) != 0 ? null : message);
        }
    }
}
