package model3;

/**
 * Adds nothing to Accumulator; PaymentToken builds on it.
 */
public class BaseModel extends Accumulator {}
