/*
 * Realm-backed FAQ category that Gson fills from the keys description, id, questions and position.
 * After loading, generateDynamicFields links each question back to this category.
 * getSortedQuestions orders the question list by position once and records that in a local flag.
 */
package app.faq;

import com.google.gson.annotations.SerializedName;

import io.realm.FaqCategoryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.List;

public class FaqCategory extends RealmObject implements FaqCategoryRealmProxyInterface {
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "id")
    private int categoryId;
    @SerializedName(value = "questions")
    private RealmList<FaqQuestion> questions;
    @SerializedName(value = "position")
    private int position;

    /**
     * This field has no Gson key, so it starts false on each deserialized object; true means the
     * question list is already sorted in place.
     */
    private boolean sorted;

    public FaqCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sorts in ascending order of position: positions 3 and 1 give 2, so the question at position
     * 3 sorts after the one at 1.
     */
    private static int compareQuestions(FaqQuestion question1, FaqQuestion question2) {
        return (question1.getPosition() - question2.getPosition());
    }

    @Override
    public RealmList getQuestions() {
        return this.questions;
    }

    @Override
    public void setCategoryId(int value) {
        this.categoryId = value;
    }

    @Override
    public void setQuestions(RealmList value) {
        this.questions = value;
    }

    public String getDescription() {
        return realmGet$mDescription();
    }

    /**
     * A null question list is skipped; otherwise each question gets this category and a derived
     * explanation through attachCategory.
     */
    public void generateDynamicFields() {
        RealmList<FaqQuestion> questions = getQuestions();

        if (questions != null) {
            for (FaqQuestion question : questions) {
                question.attachCategory(this);
            }
        }
    }

    public int getId() {
        return realmGet$mId();
    }

    public int getPosition() {
        return realmGet$mPosition();
    }

    /**
     * Sorts the stored RealmList itself, so getQuestions also sees the new order. Later edits are
     * not re-sorted while the flag stays true, and a null list is returned as null.
     */
    public List<FaqQuestion> getSortedQuestions() {
        if (!isSorted() && getQuestions() != null) {
            Collections.sort((RealmList<FaqQuestion>) getQuestions(), (q1, q2) -> compareQuestions(q1, q2));
            setSorted(true);
        }
        return getQuestions();
    }

    @Override
    public void setSorted(boolean value) {
        this.sorted = value;
    }

    @Override
    public String realmGet$mDescription() {
        return description;
    }

    @Override
    public int realmGet$mId() {
        return categoryId;
    }

    @Override
    public int realmGet$mPosition() {
        return position;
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
    public boolean isSorted() {
        return sorted;
    }
}
