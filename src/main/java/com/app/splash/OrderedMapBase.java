/*
 * Final BaseComponent subclass whose constructor adds no state of its own.
 */
package com.app.splash;

import com.ui.widget.BaseComponent;

import java.util.LinkedHashMap;

public final class OrderedMapBase extends BaseComponent {
    public OrderedMapBase() {
        super();
        new LinkedHashMap<>();
    }
}
