/*
 * Holds FAQ categories from "items" and sorts them by position, in place, the first time they are
 * read.
 */
package com.brisavik.prinefen.models.network;

import app.faq.FaqCategory;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetFaqContentResponse {

    @SerializedName("items")
    private List<FaqCategory> mTopics;
    /**
     * Set after the first sort, so later calls return the list without sorting again.
     */
    private boolean mIsSorted;

    public List<FaqCategory> getTopics() {
        if(!mIsSorted && (mTopics != null)) {
            // Sorts in ascending position order, so positions 3, 1, 2 come out as 1, 2, 3. Equal
            // positions compare as 0 and keep their order, because the sort is stable.
            Collections.sort(mTopics, (o1, o2) -> {
                int firstPos = o1.getPosition();
                int secondPos = o2.getPosition();

                int result = 0;
                if (firstPos < secondPos) {
                    result = -1;
                } else if (secondPos < firstPos) {
                    result = 1;
                }

                return result;
            });

            mIsSorted = true;
        }

        return mTopics;
    }
}
