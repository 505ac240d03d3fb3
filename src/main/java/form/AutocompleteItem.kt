package form

/**
 * A value kept for one support form step (a choice, typed fields, a date, an affiliate...).
 */
interface AutocompleteItem
