/*
 * Empty marker interface that declares no methods for views to implement.
 */
package com.fennerel.connect.ui.base;

public interface IBaseView {
}
