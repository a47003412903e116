/*
 * Keeps the last constructed plugin in a static field and locates the user scripts folder.
 */
package com.garmelix.script;

import java.io.File;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Main Plugin class
 */
public class ArchiScriptPlugin extends AbstractUIPlugin {

	private static ArchiScriptPlugin INSTANCE;

	public static ArchiScriptPlugin getInstance() {
		return INSTANCE;
	}

	public ArchiScriptPlugin() {
		INSTANCE = this;
	}

	public File getUserScriptsFolder() {
		// Reads user.home on every call, so changing that property moves the folder for later
		// callers.
		return new File(System.getProperty("user.home"), "scripts");
	}
}
