package app.data.store

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

class AppContextWrapper(base: Context) : ContextWrapper(base) {
    // Hands out the base context itself when it already is the Application
    override fun getApplicationContext(): Context {
        val b = getBaseContext()
        if (b is Application) return b
        return super.getApplicationContext()
    }
}
