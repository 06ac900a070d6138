package db

import android.content.Context

/** The application context, set by App.onCreate. */
object ContextHolder {
    lateinit var context: Context
}
