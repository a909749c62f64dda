package app.model

import androidx.fragment.app.Fragment

data class FragmentTab(
    val index: Int,
    val level: Int,
    val flags: Int,
    val title: String,
    val subtitle: String,
    val url: String,
    var fragment: Fragment? = null
) {
    // Does nothing; the level stays as constructed.
    fun setLevel(level: Int) {}
}
