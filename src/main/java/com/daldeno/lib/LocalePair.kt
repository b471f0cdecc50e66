package com.daldeno.lib

/**
 * An helper to hold localized content.
 */
class LocalePair(val localeEntries: Array<String>, val localeEntryValues: Array<String>)
