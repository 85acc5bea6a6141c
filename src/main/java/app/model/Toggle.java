/*
 * Mutable holder for a single boolean, false until set.
 */
package app.model;

public class Toggle {
  public boolean enabled;
}
