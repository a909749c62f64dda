package com.welnofen

import com.core.FragmentHostActivity

/**
 * The route hosts' base: it shows the fragment that DRouter routes under the path of its extra, as the fragment
 * host [FragmentHostActivity] does (and closes when nothing is routed there); its hosts style their window.
 */
open class RouteActivity : FragmentHostActivity()
