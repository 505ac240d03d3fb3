/*
 * Builds a GetPopinTypeToShowUseCase for Toothpick by taking a WalletSession and a CalendarFactory
 * from the scope it is given and passing them to the constructor in that order. Every annotation
 * flag returns false, so Toothpick neither scopes nor caches the result, and each injection runs
 * createInstance again.
 */
package com.brisavik.prinefen.thisIsTheEnd.domain.usecases;

import app.time.CalendarFactory;
import app.wallet.WalletSession;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating GetPopinTypeToShowUseCase instances.
 */
public final class GetPopinTypeToShowUseCase__Factory implements Factory<GetPopinTypeToShowUseCase> {

    @Override
    public GetPopinTypeToShowUseCase createInstance(Scope scope) {
        // Lookups go through getTargetScope, which here returns the caller's scope unchanged.
        Scope targetScope = getTargetScope(scope);
        WalletSession walletSession = targetScope.getInstance(WalletSession.class);
        CalendarFactory todayProvider = targetScope.getInstance(CalendarFactory.class);
        return new GetPopinTypeToShowUseCase(walletSession, todayProvider);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
