// Stand-in for the ProductRealmProxyInterface proxy interface that Realm's build plugin generates for app.merchant.model.Product:
// the accessors the model implements.
package io.realm;

public interface ProductRealmProxyInterface {
    String realmGet$mProductCodeAsString();
    int e();
    void r(int borderNewColor);
    String w();
    void J(String borderCategory);
    String c();
    void a(String borderTitle);
    String Y();
    void c0(String borderName);
    String q();
    void h(String borderIconUrl);
    void realmSet$mProductCodeAsString(String value);
}
