package com.st.stm32cube.common.logger;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Writes the IDE plug-ins' problems to the Eclipse log.
 */
public class MCULoggerPlugin {

	/**
	 * Logs an ERROR status carrying the plug-in id and the exception.
	 *
	 * @param pluginId the id of the plug-in reporting the problem
	 * @param e the exception to log
	 */
	public static void logException(String pluginId, Exception e) {
		ILog.of(MCULoggerPlugin.class).log(new Status(IStatus.ERROR, pluginId, e.getMessage(), e));
	}
}
