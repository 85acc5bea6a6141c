/*
 * Empty interface: implementing it adds a type but no methods.
 */
package app.filter.adapter;

public interface ItemMarker {
}
