package app.feedback3;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.feedback2.ConfigProvider;
import app.form.FormModel2;
import app.http.FormConfig;
import campaign.submission.EventResultHandler;

import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme;

import java.util.concurrent.ConcurrentMap;
import kotlinx.coroutines.flow.Flow;

/**
 * Declares a form-driven feedback component that also acts as a ConfigProvider. It has an enabled
 * flag with its getter, a session map that can be replaced or read, a fragment manager to attach,
 * a theme and an EventResultHandler store. A form is either loaded as a Flow of FormModel2 or
 * started by id with FormConfig options and a DismissListener. isSubmitted reports on one given
 * model.
 */
public interface FeedbackSdk extends ConfigProvider {
    void setEnabled(boolean enabled);

    boolean isEnabled();

    EventResultHandler getStore();

    Flow<FormModel2> loadForm(Context context, String str);

    void attachFragmentManager(FragmentManager fragmentManager);

    void setSession(ConcurrentMap<String, Object> concurrentMap);

    ConcurrentMap<String, Object> getSession();

    void start(Context context, String formId, FormConfig formOptions, DismissListener dismissListener);

    UbInternalTheme getTheme();

    boolean isSubmitted(FormModel2 formModel);
}
