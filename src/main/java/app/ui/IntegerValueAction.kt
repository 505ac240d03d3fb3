/*
 * Support form item holding a form id and a nullable integer that defaults to null; it compares by
 * identity.
 */
package app.ui

import form.SupportFormItem

class IntegerValueAction(val formId: Int, val value: Int? = null) : SupportFormItem
