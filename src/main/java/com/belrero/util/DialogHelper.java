package com.belrero.util;

/**
 * Toasts and dialogs of the first version's screens; the same helpers as
 * com.belrero.carclub.util.DialogHelper.
 */
public class DialogHelper extends com.belrero.carclub.util.DialogHelper {
}
