/*
 * Eclipse UI plug-in activator that keeps the most recently constructed instance in a static
 * field, so other classes can reach this bundle through getInstance.
 */
package com.garmelix.script.premium;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Main Plugin class
 *
 */
public class ArchiScriptPremiumPlugin extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "com.garmelix.script.premium"; //$NON-NLS-1$

    /**
     * Stays null until the framework constructs the activator.
     */
    private static ArchiScriptPremiumPlugin INSTANCE;
    
    public static ArchiScriptPremiumPlugin getInstance() {
        return INSTANCE;
    }

    public ArchiScriptPremiumPlugin() {
        super();
        INSTANCE = this;
    }

}
