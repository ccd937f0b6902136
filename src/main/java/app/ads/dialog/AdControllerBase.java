/*
 * Adds no members, so it behaves exactly as AdController.
 */
package app.ads.dialog;

public class AdControllerBase extends AdController {}
