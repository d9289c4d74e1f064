/*
 * Exposes one query, isFinishing, so callers can test whether the owner is closing.
 */
package com.fennerel.connect.ui.base;

public interface LifecycleOwner {
    boolean isFinishing();
}
