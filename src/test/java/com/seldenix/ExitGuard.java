package com.seldenix;

import java.security.Permission;

/** Keeps System.exit from ending the test run: runs the code and tells the exit status it asked for. */
public final class ExitGuard {
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** The status of the System.exit that r called, or null when it called none. */
    public static Integer run(Runnable r) {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            r.run();
            return null;
        } catch (RuntimeException e) {
            // android:onClick handlers reach here wrapped
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitCalled) {
                    return ((ExitCalled) t).status;
                }
            }
            throw e;
        } finally {
            System.setSecurityManager(old);
        }
    }
}
