package form

/**
 * A row of a support form's list: a text field (TextInputState) or a section title
 * (IntegerValueAction).
 */
interface SupportFormItem
