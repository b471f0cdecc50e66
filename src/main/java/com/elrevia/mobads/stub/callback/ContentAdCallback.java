package com.elrevia.mobads.stub.callback;

/**
 * Handed to a content ad when it is created.
 */
public interface ContentAdCallback {
}
