/*
 * Eclipse NLS fills each public static String field from the bundle key of the same name when the
 * class initialises.
 */
package com.garmelix.script.commandline;

import org.eclipse.osgi.util.NLS;

/**
 * Localised messages
 */
@SuppressWarnings("javadoc")
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.garmelix.script.commandline.messages"; //$NON-NLS-1$

	public static String RunScriptProvider_0;
	public static String RunScriptProvider_1;
	public static String RunScriptProvider_2;
	public static String RunScriptProvider_3;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor means the class is only a holder of static message fields.
	 */
	private Messages() {}
}
