/*
 * Holds one process-wide application context, which can be replaced by a copy configured for a
 * chosen locale. getAppContext returns the stored context. If init was never called, it first
 * fetches the current Application by reflection on ActivityThread. Assigning locale rewraps the
 * current context so that appResources resolve strings in that locale.
 */
package com.daldeno.lib

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import java.lang.reflect.InvocationTargetException

/**
 * Reference to the application context to avoid passing reference everywhere.
 */
object AppContextProvider {
    private lateinit var context: Context
    var locale: String = ""
        set(value) {
            field = value
            updateContext()
        }

    fun getAppContext(): Context {
        if (::context.isInitialized) {
            return context
        } else {
            // Reflection failures are swallowed, so if the lookup does not succeed, reading the
            // lateinit context below throws.
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val method = activityThreadClass.getDeclaredMethod("currentApplication")
                context = method.invoke(null) as Application
            } catch (ignore: IllegalAccessException) {
            } catch (ignore: InvocationTargetException) {
            } catch (ignore: NoSuchMethodException) {
            } catch (ignore: ClassNotFoundException) {
            } catch (ignore: ClassCastException) {
            }

            return context
        }
    }

    fun init(context: Context) {
        this.context = context
    }

    fun updateContext() {
        // An empty locale maps to null and skips the rewrap. Otherwise, each call wraps the
        // current context again and stores the result through init.
        locale.ifEmpty {
            null
        }?.apply {
            val ctx = ContextWrapper(getAppContext())
            val wrapper = wrap(ctx, this)
            init(wrapper)
        }
    }

    val appResources: Resources
        get() = getAppContext().resources
}
