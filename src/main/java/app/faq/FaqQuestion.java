/*
 * Realm-backed FAQ question that Gson fills from description, id, is_frequently_asked, created_at,
 * videoYouTube, position and response. Two fields have no JSON key: the category back-reference
 * and the explanation. attachCategory fills both when the owning category runs
 * generateDynamicFields. getAnswer reads the field loaded from response, and description, id and
 * position go through the realmGet$ accessors.
 */
package app.faq;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.util.TextNormalizer;

import io.realm.FaqQuestionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class FaqQuestion extends RealmObject implements FaqQuestionRealmProxyInterface {
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "id")
    private int questionId;
    @SerializedName(value = "is_frequently_asked")
    private boolean frequentlyAsked;
    /**
     * Gson parses created_at into a Date, which is read and written only through the realm
     * accessors.
     */
    @SerializedName(value = "created_at")
    private Date createdAt;
    /**
     * Filled from the JSON key videoYouTube and returned by getVideoUrl.
     */
    @SerializedName(value = "videoYouTube")
    private String videoUrl;
    @SerializedName(value = "position")
    private int position;

    /**
     * Set only by attachCategory or setExplanation, and stays null while the description is null
     * or empty.
     */
    private String explanation;

    @SerializedName(value = "response")
    private String answer;

    /**
     * Back-reference to the owning category, which holds null until attachCategory runs.
     */
    private FaqCategory category;

    public FaqQuestion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getExplanation() {
        return this.explanation;
    }

    @Override
    public FaqCategory getCategory() {
        return this.category;
    }

    @Override
    public boolean isFrequentlyAsked() {
        return this.frequentlyAsked;
    }

    @Override
    public void setCategory(FaqCategory value) {
        this.category = value;
    }

    @Override
    public String getVideoUrl() {
        return this.videoUrl;
    }

    @Override
    public void setFrequentlyAsked(boolean value) {
        this.frequentlyAsked = value;
    }

    @Override
    public void setQuestionId(int value) {
        this.questionId = value;
    }

    public int getQuestionId() {
        return questionId;
    }

    @Override
    public String getResponse() {
        return this.answer;
    }

    @Override
    public void setVideoUrl(String value) {
        this.videoUrl = value;
    }

    /**
     * Stores the category first, then sets the explanation to TextNormalizer.stripAccents of the
     * description. TextUtils.isEmpty treats null and empty alike, so either case leaves any
     * earlier explanation unchanged.
     */
    public void attachCategory(FaqCategory value) {
        setCategory(value);

        String description = realmGet$mDescription();
        if (!TextUtils.isEmpty(description)) {
            setExplanation(TextNormalizer.stripAccents(description));
        }
    }

    @Override
    public void setAnswer(String value) {
        this.answer = value;
    }

    public String getDescription() {
        return realmGet$mDescription();
    }

    public int getId() {
        return realmGet$mId();
    }

    public int getPosition() {
        return realmGet$mPosition();
    }

    /**
     * Returns the same value as getResponse: the field loaded from the JSON key response.
     */
    public String getAnswer() {
        return this.getResponse();
    }

    @Override
    public Date realmGet$mCreationDate() {
        return createdAt;
    }

    @Override
    public String realmGet$mDescription() {
        return description;
    }

    @Override
    public int realmGet$mId() {
        return questionId;
    }

    @Override
    public int realmGet$mPosition() {
        return position;
    }

    @Override
    public void realmSet$mCreationDate(Date value) {
        this.createdAt = value;
    }

    @Override
    public void realmSet$mDescription(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$mPosition(int value) {
        this.position = value;
    }

    @Override
    public void setExplanation(String value) {
        this.explanation = value;
    }
}
