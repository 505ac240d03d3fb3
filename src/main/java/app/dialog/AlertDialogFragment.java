/*
 * Configurable alert dialog whose texts, images and buttons are given as resource ids or strings.
 * Builder collects optional values, toBundle writes only those that were set, and newInstance
 * stores that bundle as the fragment arguments. onCreateDialog reads every key back, treating a
 * missing int as 0 and a missing boolean as false, and fills or hides views to match. Button
 * clicks and the fragment's cancel and dismiss hooks forward to an optional DialogListener, and
 * each call is guarded against null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.text.MarkupText;
import app.util.TextNormalizer;

import com.guerdons.prinefen.R;
import com.brisavik.prinefen.faq.presentation.activity.FaqTopicsActivity;

import dialog.DialogListener;

public class AlertDialogFragment extends DialogFragment {

  /**
   * Null fields mean unset and are left out of the bundle. Four fields have setters; nothing here
   * assigns the rest.
   */
  public static class Builder {
    private String body;
    private Integer bodyRes;
    private String title;
    private Integer titleImage;
    private Integer imageContent;
    private Integer jo2024Content;
    private Integer titleImage2;
    private Integer headerImageRes;
    private Integer contentImageRes;
    private Integer contentImageRes2;
    private Integer validateRes;
    private Integer cancelRes;
    private Boolean cancelable;

    /**
     * Skipping nulls matters because onCreateDialog reads an absent int as 0, the value it tests
     * for to hide a view or omit a button.
     */
    Bundle toBundle() {
      Bundle bundle = new Bundle();
      if (bodyRes != null) {
        bundle.putInt(ARG_BODY_RES, bodyRes);
      }
      if (body != null) {
        bundle.putString(ARG_BODY, body);
      }
      if (titleImage != null) {
        bundle.putInt(ARG_TITLE_IMAGE, titleImage);
      }
      if (title != null) {
        bundle.putString(ARG_TITLE, title);
      }
      if (imageContent != null) {
        bundle.putInt(ARG_IMAGE_CONTENT, imageContent);
      }
      if (jo2024Content != null) {
        bundle.putInt(ARG_JO2024_CONTENT, jo2024Content);
      }
      if (titleImage2 != null) {
        bundle.putInt(ARG_TITLE_IMAGE_2, titleImage2);
      }
      if (headerImageRes != null) {
        bundle.putInt(ARG_HEADER_IMAGE_RES, headerImageRes);
      }
      if (contentImageRes != null) {
        bundle.putInt(ARG_CONTENT_IMAGE_RES, contentImageRes);
      }
      if (contentImageRes2 != null) {
        bundle.putInt(ARG_CONTENT_IMAGE_RES2, contentImageRes2);
      }
      if (validateRes != null) {
        bundle.putInt(ARG_VALIDATE_RES, validateRes);
      }
      if (cancelRes != null) {
        bundle.putInt(ARG_CANCEL_RES, cancelRes);
      }
      if (cancelable != null) {
        bundle.putBoolean(ARG_CANCELABLE_VAL, cancelable);
      }
      return bundle;
    }

    public AlertDialogFragment.Builder setBodyRes(Integer bodyRes) {
      // Clearing body keeps a single body source; onCreateDialog would prefer a non-zero bodyRes
      // anyway.
      this.bodyRes = bodyRes;
      this.body = null;
      return this;
    }

    public AlertDialogFragment.Builder setCancelRes(Integer cancelRes) {
      this.cancelRes = cancelRes;
      return this;
    }

    public AlertDialogFragment.Builder setCancelable(Boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public AlertDialogFragment.Builder setValidateRes(Integer validateRes) {
      this.validateRes = validateRes;
      return this;
    }

  }

  private static final String ARG_BODY = "ARG_BODY";
  private static final String ARG_BODY_RES = "ARG_BODY_RES";
  private static final String ARG_TITLE_IMAGE = "ARG_TITLE_IMAGE";
  private static final String ARG_TITLE = "ARG_TITLE";
  private static final String ARG_IMAGE_CONTENT = "ARG_IMAGE_CONTENT";
  private static final String ARG_JO2024_CONTENT = "ARG_JO2024_CONTENT";
  private static final String ARG_TITLE_IMAGE_2 = "ARG_TITLE_IMAGE_2";
  private static final String ARG_HEADER_IMAGE_RES = "ARG_HEADER_IMAGE_RES";
  private static final String ARG_CONTENT_IMAGE_RES = "ARG_CONTENT_IMAGE_RES";
  private static final String ARG_CONTENT_IMAGE_RES2 = "ARG_CONTENT_IMAGE_RES2";
  private static final String ARG_VALIDATE_RES = "ARG_VALIDATE_RES";
  private static final String ARG_CANCEL_RES = "ARG_CANCEL_RES";
  private static final String ARG_CANCELABLE_VAL = "ARG_CANCELABLE_VAL";


   /**
    * The listener is held only in memory, not in the arguments. A fragment recreated by the system
    * therefore has none until setListener is called again, which is why every callback null-checks
    * it.
    */
   private DialogListener listener;

  /**
   * Opens the FAQ topics screen when the highlighted text view is tapped.
   */
  private void onHelpClicked(View v) {
    Intent faqActivity = new Intent(requireContext(), FaqTopicsActivity.class);
    startActivity(faqActivity);
  }

  private void onValidateClicked(DialogInterface dialog, int which) {
    if (listener != null) {
      listener.onConfirm();
    }
  }

  private void onCancelClicked(DialogInterface dialog, int which) {
    if (listener != null) {
      listener.onShow();
    }
    // cancel() goes through the fragment's onCancel, so the listener also receives onCancel and
    // then onDismiss.
    dialog.cancel();
  }

  /**
   * This is the shown way to supply arguments. onCreateDialog calls getArguments() without a null
   * check, so a fragment built without them fails there.
   */
  public static AlertDialogFragment newInstance(AlertDialogFragment.Builder builder) {
    AlertDialogFragment frgmt = new AlertDialogFragment();
    frgmt.setArguments(builder.toBundle());
    return frgmt;
  }

  public void setListener(DialogListener listener) {
    this.listener = listener;
  }

  /**
   * Runs for a back press, an outside touch or cancel() when the dialog is cancelable.
   */
  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    super.onCancel(dialog);
    if (listener != null) {
      listener.onCancel();
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
     // Inflated with no parent, since the AlertDialog hosts the view through setView.
     View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_brisavik, null);
    TextView jO2024 = view.findViewById(R.id.dialog_alert_jo2024);
    // jO2024 and jO2024TV below look up the same id, so the styling, the click handling and the
    // text all apply to one view.
    MarkupText.styleTextView(jO2024);
    jO2024.setOnClickListener(this::onHelpClicked);
    int bodyRes = getArguments().getInt(ARG_BODY_RES);
    String title = getArguments().getString(ARG_TITLE);
    String body = getArguments().getString(ARG_BODY);
    int titleImage = getArguments().getInt(ARG_TITLE_IMAGE);
    int imageContent = getArguments().getInt(ARG_IMAGE_CONTENT);
    int jO2024Content = getArguments().getInt(ARG_JO2024_CONTENT);
    int titleImage2 = getArguments().getInt(ARG_TITLE_IMAGE_2);
    int headerImageRes = getArguments().getInt(ARG_HEADER_IMAGE_RES);
    int imgContentRes = getArguments().getInt(ARG_CONTENT_IMAGE_RES);
    int imgContentRes2 = getArguments().getInt(ARG_CONTENT_IMAGE_RES2);
    int validateRes = getArguments().getInt(ARG_VALIDATE_RES);
    int cancelRes = getArguments().getInt(ARG_CANCEL_RES);
    // If the Builder never set cancelable, this is false and false is passed to setCancelable.
    boolean cancelableVal = getArguments().getBoolean(ARG_CANCELABLE_VAL);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(view);

    builder.setCancelable(cancelableVal);

    TextView bodyTV = view.findViewById(R.id.dialog_alert_body);
    TextView titleTV = view.findViewById(R.id.dialog_alert_title);
    TextView titleImageTV = view.findViewById(R.id.dialog_alert_title_image);
    TextView contentTV = view.findViewById(R.id.dialog_alert_content);
    TextView jO2024TV = view.findViewById(R.id.dialog_alert_jo2024);
    TextView titleImage2TV = view.findViewById(R.id.dialog_alert_title_image2);

     // A non-zero resource wins over the string. With no resource, a blank string hides the body
     // view.
     if (bodyRes != 0) {
        SpannableStringBuilder styledContent = MarkupText.styleResource(view.getContext(), bodyRes);
        bodyTV.setText(styledContent);
    } else {
      if (TextNormalizer.isBlank(body)) {
           bodyTV.setVisibility(View.GONE);
      } else {
        SpannableStringBuilder content = MarkupText.applyMarkup(view.getContext(), body);
        bodyTV.setText(content);
      }
    }

    // Only null hides the title; an empty string still shows an empty view.
    if (title != null) {
      titleTV.setText(title);
    } else {
         titleTV.setVisibility(View.GONE);
    }

    if (jO2024Content != 0) {
          jO2024TV.setText(MarkupText.styleResource(view.getContext(), jO2024Content));
    } else {
          jO2024TV.setVisibility(View.GONE);
    }

    // The title image text and its content text are shown or hidden together, keyed only on
    // titleImage.
    if (titleImage != 0) {
         titleImageTV.setText(MarkupText.styleResource(view.getContext(), titleImage));
          contentTV.setText(MarkupText.styleResource(view.getContext(), imageContent));
    } else {
       titleImageTV.setVisibility(View.GONE);
      contentTV.setVisibility(View.GONE);
    }

    if (titleImage2 != 0) {
          titleImage2TV.setText(MarkupText.styleResource(view.getContext(), titleImage2));
    } else {
       titleImage2TV.setVisibility(View.GONE);
    }

    ImageView headerFR = view.findViewById(R.id.dialog_alert_header_icon);
    // These images are only ever made visible here. With a 0 id, the view keeps the visibility set
    // in the layout.
    if (headerImageRes != 0) {
      headerFR.setImageResource(headerImageRes);
      headerFR.setVisibility(View.VISIBLE);
    }

    ImageView contentIV = view.findViewById(R.id.dialog_alert_image);
    ImageView contentIV2 = view.findViewById(R.id.dialog_alert_image2);
    if (imgContentRes != 0) {
      contentIV.setImageResource(imgContentRes);
      contentIV.setVisibility(View.VISIBLE);
    }
    if (imgContentRes2 != 0) {
      contentIV2.setImageResource(imgContentRes2);
      contentIV2.setVisibility(View.VISIBLE);
    }

    // Each button is added only for a non-zero label id. AlertDialog dismisses itself after a
    // positive click, and that dismissal reaches onDismiss below.
    if (validateRes != 0) {
      builder.setPositiveButton(validateRes, (dialog, which) -> this.onValidateClicked(dialog, which));
    }

    if (cancelRes != 0) {
      builder.setNegativeButton(cancelRes, (dialog, which) -> this.onCancelClicked(dialog, which));
    }


     return builder.create();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener != null) {
      listener.onDismiss();
    }
  }
}
