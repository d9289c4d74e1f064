/*
 * Scope annotation that NavigationComponent carries for its per-instance bindings.
 */
package com.fennerel.connect.di;

import javax.inject.Scope;

@Scope
public @interface MainScreenScope {
}
