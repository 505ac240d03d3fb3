/*
 * Gives typed access to one FAQ question row: an expand icon, the question text and the response
 * text inside a ConstraintLayout. inflate creates the row and bind resolves its three children,
 * throwing with the missing id's name if any of them is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

/**
 * A view binding class for {@code adapter_faq_question_item}.
 */
public final class FaqQuestionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView questionExpand;

    public final TextView questionText;

    public final TextView responseText;

    /**
     * Refers to the same object as rootView, because bind sets both from the root, so anything set
     * through either field affects the same view.
     */
    public final ConstraintLayout questionContainer;

    private FaqQuestionItemBinding(ConstraintLayout rootView, ImageView questionExpand,
            TextView questionText, TextView responseText,
            ConstraintLayout questionContainer) {
        this.rootView = rootView;
        this.questionExpand = questionExpand;
        this.questionText = questionText;
        this.responseText = responseText;
        this.questionContainer = questionContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. addView below attaches
        // the row on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_faq_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqQuestionItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order expand icon, question, response. A null result breaks out with
        // id still naming that view.
        missingId: {
            id = R.id.question_expand;
            ImageView questionExpand = ViewBindings.findChildViewById(rootView, id);
            if (questionExpand == null) {
                break missingId;
            }

            id = R.id.question_question;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            id = R.id.question_response;
            TextView responseText = ViewBindings.findChildViewById(rootView, id);
            if (responseText == null) {
                break missingId;
            }

            // Not looked up by id: the row root itself serves as the container, so this cast and
            // the one below both require a ConstraintLayout root.
            ConstraintLayout questionContainer = (ConstraintLayout) rootView;

            return new FaqQuestionItemBinding((ConstraintLayout) rootView, questionExpand,
                    questionText, responseText, questionContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
