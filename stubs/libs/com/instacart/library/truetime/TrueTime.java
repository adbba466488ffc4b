// Stand-in for TrueTime (an NTP clock, not served): there is no time server here, so the time is the
// device clock.
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {
    public static TrueTime build() {
        return new TrueTime();
    }

    public void initialize() {
    }

    public static Date now() {
        return new Date();
    }
}
