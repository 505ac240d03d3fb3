package com.brisavik.prinefen.support.domain.usecases

import app.mapper.toSupportForm
import app.support.FormType
import app.ui.UiSupportForm
import repositories.CompanyPersonalizationRepository
import support.SupportRepository

class LoadFormUseCase(
    private val supportRepository: SupportRepository,
    private val companyPersonalizationRepository: CompanyPersonalizationRepository
) {
    /**
     * The form with this id, ready to show; null when no form has it. With the merchant already
     * known (isEnabled), the merchant retrieval form is skipped for the one it leads to.
     */
    fun loadForm(formId: Int, isEnabled: Boolean): UiSupportForm? {
        // Both a null form list and an unknown id give null.
        val form = supportRepository.loadSupportForms()?.firstOrNull { it.formId == formId } ?: return null
        // Only the first item's position is followed. A merchant retrieval form without items is
        // shown as it is, even when isEnabled is set.
        val next = form.items.firstOrNull()?.position
        if (isEnabled && form.type == FormType.MERCHANT_RETRIEVAL && next != null) {
            return loadForm(next, true)
        }
        return form.toSupportForm()
    }
}
