package app.feedback3;

import android.content.Context;

import androidx.fragment.app.h0_2;

import app.feedback2.ConfigProvider;
import app.form.FormModel2;
import app.http.FormConfig;
import campaign.submission.EventResultHandler;

import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme;

import java.util.concurrent.ConcurrentMap;

/**
 * Implementors must also satisfy ConfigProvider alongside the enablement, store, form and session
 * methods declared here.
 */
public interface FeedbackSdk extends ConfigProvider {
    void setEnabled(boolean enabled);

    boolean isEnabled();

    EventResultHandler getStore();

    eo.f_2<FormModel2> loadForm(Context context, String str);

    void attachFragmentManager(h0_2 fragmentManager);

    /**
     * Session values live in a concurrent map, so readers and writers may be on different threads.
     */
    void setSession(ConcurrentMap<String, Object> concurrentMap);

    ConcurrentMap<String, Object> getSession();

    void start(Context context, String formId, FormConfig formOptions, DismissListener dismissListener);

    UbInternalTheme getTheme();

    boolean isSubmitted(FormModel2 formModel);
}
