/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package net.ixreren.impossiblecar;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.examplestudio.impossiblepig.permission.C2D_MESSAGE";
    }
}
