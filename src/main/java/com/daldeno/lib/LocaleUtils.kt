package com.daldeno.lib

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

object LocaleUtils {

    /**
     * Builds a locale from a language tag or a "language_country" / "language-country" string.
     */
    fun getLocaleFromString(string: String): Locale {
        // Before Lollipop, only "ll_CC" or "ll-CC" with exactly two parts yields a country.
        // Anything else becomes a language-only locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return Locale.forLanguageTag(string.replace('_', '-'))
        val delimiters = arrayOf("_", "-")
        for (delimiter in delimiters) {
            if (string.contains(delimiter)) {
                val components = string.split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                when (components.size) {
                    2 -> return Locale(components[0], components[1])
                }
            }
        }
        return Locale(string)
    }
}

/**
 * Returns a context whose resources use the given locale ("zh", "zh_CN", "en-US" ...).
 */
fun wrap(context: Context, language: String): Context {
    val locale = LocaleUtils.getLocaleFromString(language)
    Locale.setDefault(locale)
    val config = Configuration(context.resources.configuration)
    config.setLocale(locale)
    return context.createConfigurationContext(config)
}
