/*
 * Lets Toothpick build NewsOrDealRepositoryImpl by pulling a NetworkManager and a SessionManager
 * from the injection scope and passing them to the constructor. Every has...Annotation method
 * returns false, so Toothpick treats the class as unscoped and non-singleton and creates a new
 * instance for each injection instead of caching one.
 */
package com.brisavik.prinefen.newsDealDonation.data.repository;

import com.brisavik.prinefen.core.data.datasource.network.NetworkManager;
import com.brisavik.prinefen.models.SessionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class NewsOrDealRepositoryImpl__Factory implements Factory<NewsOrDealRepositoryImpl> {
    @Override
    public NewsOrDealRepositoryImpl createInstance(Scope scope) {
        // getTargetScope hands back the scope it receives, so both dependencies resolve from the
        // scope the request came from.
        scope = getTargetScope(scope);
        return new NewsOrDealRepositoryImpl(
            scope.getInstance(NetworkManager.class),
            scope.getInstance(SessionManager.class)
        );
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

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    /**
     * Without a scope annotation no narrower target scope is looked up, so the registry scope is
     * used as it is.
     */
    @Override
    public Scope getTargetScope(Scope registryScope) {
        return registryScope;
    }
}
