/*
 * Toothpick factory that builds UserSignUpInformation with its no-argument constructor.
 * getTargetScope returns the root scope and the singleton and scope flags are true, so one
 * instance is created there and shared by every scope below it.
 */
package com.brisavik.prinefen.models;

import toothpick.Factory;
import toothpick.Scope;

public final class UserSignUpInformation__Factory implements Factory<UserSignUpInformation> {

    @Override
    public UserSignUpInformation createInstance(Scope scope) {
        return new UserSignUpInformation();
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope.getRootScope();
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return true;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }
}
