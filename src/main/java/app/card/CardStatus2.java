package app.card;

/**
 * All possible states of a card.
 */
public enum CardStatus2 {
    Active,

    Locked,

    ActivationRequired,

    Activating,

    ActivationRefused,

    TermsAndConditionsValidationRequired
}
