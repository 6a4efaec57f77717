/*
 * Keeps a process-wide flag for whether UGC is on; activateUgcNetManager only stores it.
 */
package it.brinotor.quickInfo.ugc;

public class UgcNetManager {
    /** The UGC flag last handed over by NavManager, kept in step with the native layer. */
    public static boolean active;

    public static void activateUgcNetManager(boolean activate) {
        active = activate;
    }
}
