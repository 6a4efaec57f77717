/*
 * Holds one shared setting: the charts folder name handed to the engine.
 */
package it.brinotor;

public class CommonBase {
    /** Charts folder, relative to the application's folder handed to the engine. */
    public static String chartsDir = "charts";
}
