/* Stand-in for the obfuscated switch-and-code library, which no registry serves: it answers the switch on. */
package com.mnsclpy.vivo;

public class a {
    public static int initA() {
        return 1;
    }

    public static int getCode() {
        return 0;
    }
}
