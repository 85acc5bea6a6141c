/*
 * Declares an interface with no methods, so implementers take on no obligations.
 */
package com.quarinia.obscura.view.fragment.dialog;

public interface FragmentCallback {
}
