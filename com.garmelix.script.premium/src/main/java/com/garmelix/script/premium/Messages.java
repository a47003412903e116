/*
 * Binds localized strings from the messages bundle into the public static fields when the class is
 * first loaded.
 */
package com.garmelix.script.premium;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    
    private static final String BUNDLE_NAME = "com.garmelix.script.premium.messages"; //$NON-NLS-1$
    
    public static String RestoreExampleScriptsHandler_0;
    public static String RestoreExampleScriptsHandler_1;

    static {
        // Each field is filled from the property key that matches its name.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    private Messages() {
    }
}
