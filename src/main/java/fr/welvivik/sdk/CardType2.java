/*
 * Three card product kinds, reported in lists through HceCallback.onCardsChanged.
 */
package fr.welvivik.sdk;

public enum CardType2 {

    Hce,

    Sca,

    DigitalCard
}
