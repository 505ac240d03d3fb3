/*
 * Resolves a value of any type through a Provider, whose get call yields it.
 */
package app.callback5;

public interface Resolver {
    <T> T resolve(Provider<T> provider);

    public interface Provider<T> {
        T get();
    }
}
