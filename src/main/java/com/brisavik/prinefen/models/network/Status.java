/*
 * Three states of a network call: running, success and failed.
 */
package com.brisavik.prinefen.models.network;

public enum Status {
    RUNNING,
    SUCCESS,
    FAILED
}
