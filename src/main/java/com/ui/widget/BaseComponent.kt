package com.ui.widget

/**
 * The base of the app's plain components (`com.app.splash.OrderedMapBase`); its subclasses call only its
 * no-argument constructor, so it holds nothing.
 */
abstract class BaseComponent
