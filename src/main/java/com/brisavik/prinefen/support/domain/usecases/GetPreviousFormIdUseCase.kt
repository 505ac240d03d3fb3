package com.brisavik.prinefen.support.domain.usecases

import support.SupportRepository

class GetPreviousFormIdUseCase(private val supportRepository: SupportRepository) {
    /**
     * The form one of whose items leads to this one; null for a first form. With the merchant
     * already known (isEnabled), the merchant retrieval form is stepped over.
     */
    fun getPreviousFormId(formId: Int, isEnabled: Boolean): Int? {
        val forms = supportRepository.loadSupportForms() ?: return null
        // The first form that lists formId among its item positions is taken; any later one is
        // ignored.
        val previous = forms.firstOrNull { form -> form.items.any { it.position == formId } } ?: return null
        return if (isEnabled && previous.type == app.support.FormType.MERCHANT_RETRIEVAL) {
            // Steps back past each merchant retrieval form in a row, not just one.
            getPreviousFormId(previous.formId, true)
        } else {
            previous.formId
        }
    }
}
