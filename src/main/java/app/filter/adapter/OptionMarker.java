/*
 * Empty interface: implementing it adds a type and no methods.
 */
package app.filter.adapter;

public interface OptionMarker {
}
