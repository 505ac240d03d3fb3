/*
 * A form view, also an Editor of FormPageView, that loads a form by survey id, dismisses, and
 * exposes its FormModel.
 */
package forms;

import com.usabilla.sdk.ubform.sdk.form.model.FormModel;

import app.ui.toast.Editor;
import ui.FormEventListener;

public interface FormView extends Editor<FormPageView> {
    void loadForm(String surveyId);
    void dismiss();
    void setEventListener(FormEventListener eventListener);
    FormModel getFormModel();
}
