/*
 * Starts the app's shared services: after the platform setup it initialises Paper and Realm with
 * the application context, then opens a Toothpick scope for the application and installs the
 * dependency modules into it.
 */
package app.base2;

import android.app.Application;

import io.paperdb.Paper;
import io.realm.Realm;

import app.di.AppModule;
import app.di.ContextModule;
import app.di.ImageModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;

import toothpick.Scope;
import toothpick.Toothpick;

public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        Realm.init(this);

        // The scope is keyed by this application instance, so code needing these bindings must
        // open the same scope.
        Scope appScope = Toothpick.openScope(this);
        installModules(appScope);
    }

    private void installModules(Scope appScope) {
        appScope.installModules(new ContextModule(this));
        appScope.installModules(new RepositoryModule());
        appScope.installModules(new AppModule());
        appScope.installModules(new ImageModule());
        appScope.installModules(new NetworkModule());
    }
}
