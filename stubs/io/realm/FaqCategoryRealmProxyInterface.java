// Stand-in for the FaqCategoryRealmProxyInterface proxy interface that Realm's build plugin generates for app.faq.FaqCategory:
// the accessors the model implements.
package io.realm;

public interface FaqCategoryRealmProxyInterface {
    /**
     * Realm's generated proxy interfaces declare only realmGet$ and realmSet$ accessors; this one
     * also lists the model's own getters and setters.
     */
    RealmList getQuestions();
    void setCategoryId(int value);
    void setQuestions(RealmList value);
    void setSorted(boolean value);
    String realmGet$mDescription();
    int realmGet$mId();
    int realmGet$mPosition();
    void realmSet$mDescription(String value);
    void realmSet$mPosition(int value);
    boolean isSorted();
}
