/*
 * Contract for a view of a form's pages: loading indicator, progress, the page list and the page
 * shown, page count, theme, and the FormPresenter it is given.
 */
package forms;

import com.usabilla.sdk.ubform.sdk.form.model.UbInternalTheme;

import java.util.List;

import pages.FormPage;
import presenters.FormPresenter;

public interface FormPageView {
    void showLoading();
    void updateProgress(int position, int total, int offset);
    void showPages(List<FormPage> pages);
    void showPage(int position);
    void setPageCount(int total);
    void hideLoading();
    void setTheme(UbInternalTheme theme);
    void setFormPresenter(FormPresenter formPresenter);
}
