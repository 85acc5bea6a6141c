/*
 * Groups four public, mutable int fields, each defaulting to zero.
 */
package app.values;

public class Quad {
    public int first;
    public int second;
    public int third;
    public int fourth;
}
