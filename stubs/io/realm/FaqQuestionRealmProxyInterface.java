// Stand-in for the FaqQuestionRealmProxyInterface proxy interface that Realm's build plugin generates for app.faq.FaqQuestion:
// the accessors the model implements.
package io.realm;

import app.faq.FaqCategory;
import java.util.Date;

public interface FaqQuestionRealmProxyInterface {
    String getExplanation();
    FaqCategory getCategory();
    boolean isFrequentlyAsked();
    void setCategory(FaqCategory value);
    String getVideoUrl();
    void setFrequentlyAsked(boolean value);
    void setQuestionId(int value);
    String getResponse();
    void setVideoUrl(String value);
    void setAnswer(String value);
    Date realmGet$mCreationDate();
    String realmGet$mDescription();
    int realmGet$mId();
    int realmGet$mPosition();
    void realmSet$mCreationDate(Date value);
    void realmSet$mDescription(String value);
    void realmSet$mPosition(int value);
    void setExplanation(String value);
}
