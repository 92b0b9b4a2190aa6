// Replacement for the outside runtime-permissions helper (not served by any registry): the answer
// of one request.
package com.ph.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all were granted; all tells which. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never is true when the system will not ask for them again. */
    void noPermission(List<String> denied, boolean never);
}
