package form

/**
 * What a support form screen asks its host to do.
 */
interface FormAction
