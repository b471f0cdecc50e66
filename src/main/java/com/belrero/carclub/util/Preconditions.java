package com.belrero.carclub.util;

/**
 * Argument checks of the presenters.
 */
public class Preconditions {

    /**
     * Returns reference, or throws NullPointerException with the message built from
     * errorMessageTemplate ("%s" placeholders) and errorMessageArgs.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }
}
