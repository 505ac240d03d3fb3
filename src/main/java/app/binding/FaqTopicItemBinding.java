/*
 * Gives typed access to one FAQ topic row, a LinearLayout that holds the category title text.
 * inflate creates the row and bind finds the title, throwing with the id's resource name if it is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

/**
 * A view binding class for {@code adapter_faq_topic_item}.
 */
public final class FaqTopicItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView faqCategoryTitle;

    private FaqTopicItemBinding(LinearLayout rootLayout, TextView faqCategoryTitle) {
        this.rootLayout = rootLayout;
        this.faqCategoryTitle = faqCategoryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FaqTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. addView below attaches
        // the row when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_faq_topic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqTopicItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block holds the single lookup. A null title breaks out to the throw below;
        // otherwise the row is returned with its root cast to LinearLayout.
        missingId: {
            id = R.id.faq_category_title;
            TextView faqCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (faqCategoryTitle == null) {
                break missingId;
            }

            return new FaqTopicItemBinding((LinearLayout) rootView, faqCategoryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
