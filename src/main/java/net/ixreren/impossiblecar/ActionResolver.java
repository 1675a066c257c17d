/*
 * Declares two callbacks for implementers: rate, and share with an Integer value.
 */
package net.ixreren.impossiblecar;

public interface ActionResolver {
    void rate();
    void share(Integer value);
}
