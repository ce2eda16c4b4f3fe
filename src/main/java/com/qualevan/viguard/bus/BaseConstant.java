package com.qualevan.viguard.bus;

import com.squareup.otto.Bus;

/**
 * The one app-wide event bus, shared by every class that implements this interface.
 */
public interface BaseConstant {
    /**
     * A field in an interface is static and final, so every implementer shares this one instance.
     */
    Bus bus = new Bus();
}
