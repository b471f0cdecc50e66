/*
 * Builds one T from the argument of the first getInstance call, using double-checked locking on a
 * volatile field. Arguments of later calls are ignored, and the creator is cleared once it has
 * run.
 */
package com.daldeno.lib

/**
 * An helper class to instantiate a singleton with a parameter.
 */
open class SingletonHolder<T, in A>(private var creator: ((A) -> T)?) {
    @Volatile var instance: T? = null

    fun getInstance(arg: A): T? {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
